/*
 * Turns each join response into the first message of its contexts list; any further contexts in
 * that response are not forwarded.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse

internal class ListenLastRoomContextNotNullFlow(
    private val upstream: Flow<JoinResponse>,
) : Flow<MessageModel> {
    override suspend fun collect(
        collector: FlowCollector<MessageModel>,
    ) {
        upstream.collect { joinResponse ->
            val context = joinResponse.contexts?.firstOrNull()
            if (context != null) {
                collector.emit(context)
            }
        }
    }
}
