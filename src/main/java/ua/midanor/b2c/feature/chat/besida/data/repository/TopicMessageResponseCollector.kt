/*
 * Narrows decoded socket data frames down to topic message responses for the downstream collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

// Passes on only the frames whose response is a topic message
internal class TopicMessageResponseCollector(
    private val collector: FlowCollector<TopicMessageResponse>,
) : FlowCollector<WebSocketFrame.Data> {
    /**
     * Any other response type falls to the Unit branch, so it is dropped without error and the
     * upstream keeps emitting.
     */
    override suspend fun emit(value: WebSocketFrame.Data) =
        when (val response = value.response) {
            is TopicMessageResponse -> collector.emit(value = response)
            else -> Unit
        }
}
