/*
 * Handles RoomCommonAction values; being an extension on RoomExecutorContext, implementations must
 * be called with that context as receiver.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.actions

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonAction
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext

interface CommonRoomActionDelegate {
    fun RoomExecutorContext.executeCommonAction(action: RoomCommonAction)
}
