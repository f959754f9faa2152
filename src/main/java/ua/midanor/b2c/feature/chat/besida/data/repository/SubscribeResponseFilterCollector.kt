/*
 * Takes web socket frames as Data frames and forwards only those whose response is a
 * SubscribeResponse.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.SubscribeResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

/** Passes on only the subscribe responses carried by data frames. */
class SubscribeResponseFilterCollector(
    private val downstream: FlowCollector<SubscribeResponse>
) : FlowCollector<WebSocketFrame> {

    override suspend fun emit(value: WebSocketFrame) {
        // A response of any other type ends the call without emitting anything downstream.
        val data =
            (value as WebSocketFrame.Data).response as? SubscribeResponse ?: return
        downstream.emit(data)
    }
}
