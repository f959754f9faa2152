/*
 * Picks EditMessageResponse payloads out of web socket Data frames and forwards them, dropping
 * frames that carry any other response type.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.EditMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class EditMessageResponseCollector<T>(private val collector: FlowCollector<EditMessageResponse>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        ((value as WebSocketFrame.Data).response as? EditMessageResponse)?.let {
            collector.emit(it)
        }
    }
}
