/*
 * Turns each topic unban response into a RoomStatusChanged event that carries only its room id,
 * and emits it to the wrapped collector, one event per response with none dropped.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicUnbanRoomResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicUnbanRoomStatusCollector(
    private val collector: FlowCollector<TopicBesidaDomain.RoomStatusChanged>,
) : FlowCollector<TopicUnbanRoomResponse> {
    override suspend fun emit(value: TopicUnbanRoomResponse) {
        collector.emit(
            TopicBesidaDomain.RoomStatusChanged(roomId = value.roomId)
        )
    }
}
