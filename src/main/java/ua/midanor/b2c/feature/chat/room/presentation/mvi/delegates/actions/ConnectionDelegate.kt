/*
 * Declares how connection actions run, as an extension function on the room executor context.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomConnectionActions
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext

interface ConnectionDelegate {
    fun RoomExecutorContext.executeConnectionAction(action: RoomConnectionActions)
}
