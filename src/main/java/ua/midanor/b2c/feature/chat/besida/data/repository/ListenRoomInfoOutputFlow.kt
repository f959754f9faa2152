/*
 * Exposes a domain-room flow as a flow of RoomInfoOutput by routing every collection through
 * ListenRoomInfoOutputCollector, so the wrapping happens separately for each collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomInfoOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

class ListenRoomInfoOutputFlow(
    private val upstream: Flow<RoomBesidaDomain>
) : Flow<RoomInfoOutput> {
    override suspend fun collect(collector: FlowCollector<RoomInfoOutput>) {
        upstream.collect(ListenRoomInfoOutputCollector(collector))
    }
}
