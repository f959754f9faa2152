/*
 * Wraps one RoomListPayload.Mode value as the data of a chat analytics event.
 */
package ua.midanor.b2c.feature.chat.analytics.model

import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

data class ChatModeEventPayload(
    val mode: RoomListPayload.Mode,
)
