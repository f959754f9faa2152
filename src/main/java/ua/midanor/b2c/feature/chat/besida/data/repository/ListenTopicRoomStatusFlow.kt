/*
 * Turns a flow of room ban topic responses into a flow of RoomStatusChanged events. Each time
 * collect is called, the downstream collector is wrapped in a ListenTopicRoomStatusCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanRoomResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicRoomStatusFlow(
    private val flow: Flow<TopicBanRoomResponse>,
) : Flow<TopicBesidaDomain.RoomStatusChanged> {

    override suspend fun collect(collector: FlowCollector<TopicBesidaDomain.RoomStatusChanged>) {
        flow.collect(ListenTopicRoomStatusCollector(collector))
    }
}
