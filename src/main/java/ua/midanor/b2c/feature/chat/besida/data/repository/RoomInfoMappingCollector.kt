/*
 * Maps each room info response to a room domain model for the wrapped collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.mappers.RoomDtoToDomainMapper
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

class RoomInfoMappingCollector(
    private val collector: FlowCollector<RoomBesidaDomain>,
    private val mapper: RoomDtoToDomainMapper
) : FlowCollector<RoomInfoResponse> {
    override suspend fun emit(value: RoomInfoResponse) {
        // Mapping is one-to-one: every response is mapped and emitted, and an exception from the
        // mapper propagates out of emit.
        val domain = mapper(value)
        collector.emit(domain)
    }
}
