/*
 * Wraps a flow of room info responses as a flow of room domain models, with mapping done only as
 * items are collected.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.mappers.RoomDtoToDomainMapper
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

class RoomInfoMappingFlow(
    private val upstream: Flow<RoomInfoResponse>,
    private val mapper: RoomDtoToDomainMapper
) : Flow<RoomBesidaDomain> {
    override suspend fun collect(collector: FlowCollector<RoomBesidaDomain>) {
        // The same mapper instance is shared by every collection, while each gets its own mapping
        // collector.
        upstream.collect(RoomInfoMappingCollector(collector, mapper))
    }
}
