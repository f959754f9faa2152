/*
 * Filters web socket frames down to error responses, forwarding only those whose Data payload is
 * an ErrorResponse.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class EditMessageErrorCollector<T>(private val collector: FlowCollector<ErrorResponse>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        ((value as WebSocketFrame.Data).response as? ErrorResponse)?.let {
            collector.emit(it)
        }
    }
}
