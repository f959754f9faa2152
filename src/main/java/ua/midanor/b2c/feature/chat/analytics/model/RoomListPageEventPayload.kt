/*
 * Wraps a room list mode as the payload of a page event.
 */
package ua.midanor.b2c.feature.chat.analytics.model

import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

data class RoomListPageEventPayload(
    val mode: RoomListPayload.Mode,
)
