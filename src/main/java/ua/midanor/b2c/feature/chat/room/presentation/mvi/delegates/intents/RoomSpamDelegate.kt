/*
 * Contract for spam intents, declared as a RoomExecutorContext extension so implementations reach
 * its state and dispatch.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomSpamIntent

interface RoomSpamDelegate {
    fun RoomExecutorContext.executeRoomSpamIntent(
        intent: RoomSpamIntent
    )
}
