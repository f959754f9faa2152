/*
 * Collector that casts each value to RoomInfoResponse, maps it to a RoomBesidaDomain with the
 * mapper and emits the result downstream, giving one output per input.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.mappers.RoomDtoToDomainMapper
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

class ListenRoomInfoMapCollector<T>(
    private val collector: FlowCollector<RoomBesidaDomain>,
    private val mapper: RoomDtoToDomainMapper
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here.
        val response = value as RoomInfoResponse
        val room = mapper.invoke(response)
        collector.emit(room)
    }
}
