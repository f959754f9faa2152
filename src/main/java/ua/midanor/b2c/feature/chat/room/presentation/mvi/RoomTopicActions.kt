/*
 * Wraps a received Topic so it can travel as a RoomActions value.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.room.domain.models.Topic

sealed class RoomTopicActions : RoomActions {

    data class TopicReceived(val topic: Topic) : RoomTopicActions()

}
