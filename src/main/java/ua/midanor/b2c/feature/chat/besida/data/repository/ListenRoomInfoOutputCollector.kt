/*
 * Collector that casts each value to RoomBesidaDomain and emits it wrapped in a RoomInfoOutput. A
 * value of any other type makes the cast throw.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomInfoOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.rooms.RoomBesidaDomain

class ListenRoomInfoOutputCollector<T>(
    private val collector: FlowCollector<RoomInfoOutput>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val room = value as RoomBesidaDomain
        collector.emit(RoomInfoOutput(room))
    }
}
