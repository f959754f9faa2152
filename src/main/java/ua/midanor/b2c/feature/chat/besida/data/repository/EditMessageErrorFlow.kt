/*
 * Exposes a frame stream as a cold stream of ErrorResponse values, and each collect starts a fresh
 * upstream collection through EditMessageErrorCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class EditMessageErrorFlow(private val upstream: Flow<WebSocketFrame>) :
    Flow<ErrorResponse> {

    override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
        upstream.collect(EditMessageErrorCollector(collector))
    }
}
