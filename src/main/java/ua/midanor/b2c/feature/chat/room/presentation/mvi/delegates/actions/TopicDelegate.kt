/*
 * Contract for running room topic actions as an extension on the room executor context.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomTopicActions

interface TopicDelegate {
    fun RoomExecutorContext.executeTopicAction(action: RoomTopicActions)
}
