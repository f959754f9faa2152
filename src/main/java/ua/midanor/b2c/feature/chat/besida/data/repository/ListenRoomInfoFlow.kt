/*
 * Turns a flow of room-info responses into domain rooms. Each collection wraps the downstream
 * collector in ListenRoomInfoMapCollector, which runs the mapper on every item in upstream order.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.mappers.RoomDtoToDomainMapper
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

class ListenRoomInfoFlow(
    private val upstream: Flow<RoomInfoResponse>,
    private val mapper: RoomDtoToDomainMapper
) : Flow<RoomBesidaDomain> {
    override suspend fun collect(collector: FlowCollector<RoomBesidaDomain>) {
        upstream.collect(ListenRoomInfoMapCollector(collector, mapper))
    }
}
