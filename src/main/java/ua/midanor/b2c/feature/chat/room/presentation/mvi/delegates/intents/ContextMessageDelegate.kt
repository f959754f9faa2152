/*
 * Declares one extension entry point for context-message intents, run with a room executor context
 * as its receiver.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomContextMessageIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext

interface ContextMessageDelegate {
    fun RoomExecutorContext.executeContextMessageIntent(intent: RoomContextMessageIntent)
}
