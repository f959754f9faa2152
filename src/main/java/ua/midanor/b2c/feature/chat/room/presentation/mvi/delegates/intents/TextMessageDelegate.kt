/*
 * Declares the text-message intent entry point as an extension on the room executor context, where
 * implementations reach state and dispatch.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomTextMessageIntent

interface TextMessageDelegate {
    fun RoomExecutorContext.executeTextMessageIntent(
        intent: RoomTextMessageIntent
    )
}
