/*
 * Presence states carried by RoomOnlineStatusEvent for one member.
 */
package ua.midanor.b2c.feature.chat.roomlist.domain.model

enum class RoomOnlineStatus {
    ACTIVE, INACTIVE, OFFLINE
}
