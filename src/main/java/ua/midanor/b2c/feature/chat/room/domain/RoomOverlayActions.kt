/*
 * Enumerates seven room actions, where blocking and archiving each have a separate reverse entry.
 */
package ua.midanor.b2c.feature.chat.room.domain

enum class RoomOverlayActions {
    COMPANY_STORE,
    USER_INFO,
    BLOCK_CHAT,
    UNBLOCK_CHAT,
    ARCHIVE_CHAT,
    UNARCHIVE_CHAT,
    SPAM_REPORT
}
