/*
 * Declares one extension entry point for media-message intents, run with a room executor context
 * as its receiver.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMediaMessageIntent

interface MediaMessageDelegate {
    fun RoomExecutorContext.executeMediaMessageIntent(intent: RoomMediaMessageIntent)
}
