/*
 * Maps each room ban topic response to a RoomStatusChanged domain event that carries only the room
 * id. No other field of the response is passed on.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanRoomResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicRoomStatusCollector(
    private val collector: FlowCollector<TopicBesidaDomain.RoomStatusChanged>,
) : FlowCollector<TopicBanRoomResponse> {

    override suspend fun emit(value: TopicBanRoomResponse) {
        // Each input gives exactly one output; nothing is filtered here.
        val output = TopicBesidaDomain.RoomStatusChanged(roomId = value.roomId)
        collector.emit(output)
    }
}
