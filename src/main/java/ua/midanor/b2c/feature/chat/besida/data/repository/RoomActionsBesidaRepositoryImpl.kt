/*
 * Performs moderation actions on a chat room (ban, unban, archive, unarchive, report spam) as
 * request and acknowledgement round trips over one socket connection. Each method builds a request
 * from the input's room id, subscribes to the connection's frames, and sends the request only once
 * that subscription is active. It then keeps data frames whose response has the expected type,
 * passes them through matchRequest with the same request, and suspends until the first one
 * arrives. The response value is discarded, so callers only learn that the round trip ended. After
 * its acknowledgement, reportSpam also sends a room info request without waiting for a reply.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.transform
import ua.midanor.b2c.feature.chat.besida.data.network.requests.ArchiveRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.BanRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.ReportSpamRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.RoomInfoRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.UnarchiveRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.UnbanRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ArchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.BanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.ReportSpamResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnbanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.BesidaConnection
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ArchiveRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.BanRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ReportSpamInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.UnarchiveRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.UnbanRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomActionsBesidaRepository

/**
 * The connection is the only state. Each call opens its own subscription on its frames and drops
 * it when the call ends.
 */
class RoomActionsBesidaRepositoryImpl(
    internal val besidaConnection: BesidaConnection,
) : RoomActionsBesidaRepository {

    override suspend fun banRoom(input: BanRoomBesidaInput) {
        // The same request instance is both sent and given to matchRequest, so the reply is
        // checked against exactly what went out.
        val request = BanRoomRequest(roomId = input.roomId)

        // firstOrNull cancels the subscription after the first response that passes every filter.
        // If the frame flow completes first, it yields null and the method still returns normally.
        besidaConnection
            .frames
            .onSubscription {
                // Sending inside onSubscription guarantees the collector is already registered on
                // the shared flow. A reply that arrives very quickly is therefore not missed, as
                // it could be if the request were sent before collecting.
                besidaConnection.send(request = request)
            }
            .filterIsInstance<WebSocketFrame.Data>()
            .transform { frame ->
                frame
                    .response
                    .let { response -> response as? BanRoomResponse }?.let { response ->
                        emit(value = response)
                    }
            }
            .matchRequest(request)
            .firstOrNull()
    }

    /**
     * This is the same round trip as banRoom. Only UnbanRoomResponse frames count as the reply,
     * and the safe cast drops responses of other types.
     */
    override suspend fun unbanRoom(input: UnbanRoomBesidaInput) {
        val request = UnbanRoomRequest(roomId = input.roomId)

        besidaConnection
            .frames
            .onSubscription {
                besidaConnection.send(request = request)
            }
            .filterIsInstance<WebSocketFrame.Data>()
            .transform { frame ->
                frame
                    .response
                    .let { response -> response as? UnbanRoomResponse }?.let { response ->
                        emit(value = response)
                    }
            }
            .matchRequest(request)
            .firstOrNull()
    }

    /**
     * This is the same round trip as banRoom. Only frames carrying ArchiveRoomResponse can
     * complete the call.
     */
    override suspend fun archiveRoom(input: ArchiveRoomBesidaInput) {
        val request = ArchiveRoomRequest(roomId = input.roomId)

        besidaConnection
            .frames
            .onSubscription {
                besidaConnection.send(request = request)
            }
            .filterIsInstance<WebSocketFrame.Data>()
            .transform { frame ->
                frame
                    .response
                    .let { response -> response as? ArchiveRoomResponse }?.let { response ->
                        emit(value = response)
                    }
            }
            .matchRequest(request)
            .firstOrNull()
    }

    /**
     * This is the same round trip as banRoom. Only frames carrying UnarchiveRoomResponse can
     * complete the call.
     */
    override suspend fun unarchiveRoom(input: UnarchiveRoomBesidaInput) {
        val request = UnarchiveRoomRequest(roomId = input.roomId)

        besidaConnection
            .frames
            .onSubscription {
                besidaConnection.send(request = request)
            }
            .filterIsInstance<WebSocketFrame.Data>()
            .transform { frame ->
                frame
                    .response
                    .let { response -> response as? UnarchiveRoomResponse }?.let { response ->
                        emit(value = response)
                    }
            }
            .matchRequest(request)
            .firstOrNull()
    }

    override suspend fun reportSpam(input: ReportSpamInput) {
        val request = ReportSpamRequest(roomId = input.roomId)

        // A null from firstOrNull means no acknowledgement was collected, so the follow-up room
        // info request is skipped. When it is sent, its response is not awaited here.
        besidaConnection
            .frames
            .onSubscription {
                besidaConnection.send(request = request)
            }
            .filterIsInstance<WebSocketFrame.Data>()
            .transform { frame ->
                frame
                    .response
                    .let { response -> response as? ReportSpamResponse }?.let { response ->
                        emit(value = response)
                    }
            }
            .matchRequest(request)
            .firstOrNull()
            ?.let {
                // Once the report is acknowledged, ask for the room info again
                RoomInfoRequest(roomId = input.roomId).also { request ->
                    besidaConnection.send(request)
                }
            }
    }
}
