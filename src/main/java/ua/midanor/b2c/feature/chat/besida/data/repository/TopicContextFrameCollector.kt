/*
 * Forwards a socket data frame's response downstream when it is a TopicContextResponse, and skips
 * other response types without emitting anything.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class TopicContextFrameCollector<T> (
    private val downstream: FlowCollector<TopicContextResponse>)
    : FlowCollector<T> {

    /**
     * A frame that is not Data fails the hard cast, while a response of a different type only
     * yields null, so nothing is emitted.
     */
    override suspend fun emit(value: T) {
        ((value as WebSocketFrame.Data).response as? TopicContextResponse)?.run {
            downstream.emit(this)
        }
    }
}
