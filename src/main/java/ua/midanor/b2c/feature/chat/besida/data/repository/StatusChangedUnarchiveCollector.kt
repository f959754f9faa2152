/*
 * Picks unarchive room responses out of socket data frames and forwards them, unwrapped,
 * downstream.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class StatusChangedUnarchiveCollector(
    private val collector: FlowCollector<UnarchiveRoomResponse>
) : FlowCollector<WebSocketFrame.Data> {
    override suspend fun emit(value: WebSocketFrame.Data) {
        // Any frame whose payload is another response type is skipped by the null result of as?.
        val response = value.response as? UnarchiveRoomResponse ?: return
        collector.emit(response)
    }
}
