/*
 * Pairs one member's id with that member's reported online status.
 */
package ua.midanor.b2c.feature.chat.roomlist.domain.model

data class RoomOnlineStatusEvent(
    val memberId: String,
    val onlineStatus: RoomOnlineStatus
)
