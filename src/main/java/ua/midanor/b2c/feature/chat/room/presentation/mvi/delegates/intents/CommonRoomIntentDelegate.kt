/*
 * Declares a delegate contract for handling common room intents inside the executor's context.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext

interface CommonRoomIntentDelegate {
    /**
     * Member extension: callers need this delegate and a RoomExecutorContext both in scope.
     */
    fun RoomExecutorContext.executeCommonRoomIntent(intent: RoomCommonIntent)
}
