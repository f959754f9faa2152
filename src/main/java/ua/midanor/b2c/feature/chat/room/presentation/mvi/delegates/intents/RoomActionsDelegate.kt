/*
 * Declares how room action intents are handled, as an extension run inside the executor context.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomActionsIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext

interface RoomActionsDelegate {
    fun RoomExecutorContext.executeRoomActionsIntent(intent: RoomActionsIntent)
}
