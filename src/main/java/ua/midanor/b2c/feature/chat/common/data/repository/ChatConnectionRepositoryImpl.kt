/*
 * Turns the chat socket client's typed event streams into the flows the connection repository
 * exposes. Each listener subscribes to one output class through besidaClient.flow and maps every
 * event to a single field, while the connection state flow is passed through unchanged. Nothing is
 * buffered or filtered here, so collectors see events as the client emits them.
 */
package ua.midanor.b2c.feature.chat.common.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2c.feature.chat.besida.BesidaClient
import ua.midanor.b2c.feature.chat.besida.data.network.socket.ConnectionState
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ConnectionFailsOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ErrorOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.output.HelloOutput
import ua.midanor.b2c.feature.chat.common.domain.repository.ChatConnectionRepository

internal class ChatConnectionRepositoryImpl(
    private val besidaClient: BesidaClient
) : ChatConnectionRepository {

    override fun listenReconnect(): Flow<String> =
        besidaClient.flow(HelloOutput::class).map {
            it.userId
        }

    override fun listenConnectionError(): Flow<String> =
        besidaClient.flow(ConnectionFailsOutput::class).map {
            // A missing reason becomes an empty string, so collectors of this flow never receive
            // null.
            it.reason.orEmpty()
        }

    override fun listenConnectionState(): Flow<ConnectionState> = besidaClient.getConnectionState()

    override fun listenErrors(): Flow<ErrorBesidaDomain> = besidaClient.flow(ErrorOutput::class).map {
        it.error
    }
}
