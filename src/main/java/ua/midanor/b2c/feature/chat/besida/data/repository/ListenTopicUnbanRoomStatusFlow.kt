/*
 * Maps a flow of topic unban responses into RoomStatusChanged events; each collect starts a fresh
 * collection of the source and feeds it through ListenTopicUnbanRoomStatusCollector, without
 * buffering.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicUnbanRoomResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicUnbanRoomStatusFlow(
    private val flow: Flow<TopicUnbanRoomResponse>,
) : Flow<TopicBesidaDomain.RoomStatusChanged> {
    override suspend fun collect(collector: FlowCollector<TopicBesidaDomain.RoomStatusChanged>) {
        flow.collect(ListenTopicUnbanRoomStatusCollector(collector))
    }
}
