/*
 * Holds one ban-room request and, when invoked with a frame collector, sends that request over the
 * repository's besidaConnection.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.BanRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class BanRoomSendBlock(
    private val repository: RoomActionsBesidaRepositoryImpl,
    private val request: BanRoomRequest
) {
    suspend operator fun invoke(collector: FlowCollector<WebSocketFrame>) {
        // The request is sent on each invocation, so invoking twice sends it twice; the collector
        // receives nothing from this block.
        repository.besidaConnection.send(request)
    }
}
