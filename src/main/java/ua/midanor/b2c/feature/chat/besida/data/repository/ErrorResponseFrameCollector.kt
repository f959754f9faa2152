/*
 * Forwards each socket data frame's response downstream when it is an ErrorResponse, and drops
 * every other response type.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ErrorResponseFrameCollector<T> (
    private val downstream: FlowCollector<ErrorResponse>)
    : FlowCollector<T> {
    /**
     * Every value must be WebSocketFrame.Data, because the hard cast throws ClassCastException for
     * anything else and ends the collection.
     */
    override suspend fun emit(value: T) {
        (value as WebSocketFrame.Data).response
                .run {
                    (this as? ErrorResponse)?.run { downstream.emit(this) }
                }
    }
}
