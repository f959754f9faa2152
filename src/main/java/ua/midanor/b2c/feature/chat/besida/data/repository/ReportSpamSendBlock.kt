/*
 * Holds one spam-report request and, when invoked with a frame collector, sends it over the
 * repository's besidaConnection.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.ReportSpamRequest
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ReportSpamSendBlock(
    private val repository: RoomActionsBesidaRepositoryImpl,
    private val request: ReportSpamRequest
) {
    suspend operator fun invoke(collector: FlowCollector<WebSocketFrame>) {
        // Every invocation sends the request again; nothing is emitted to the given collector from
        // here.
        repository.besidaConnection.send(request)
    }
}
