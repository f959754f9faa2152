/*
 * Actions a room may offer; Room derives its archived and banned flags from these.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

enum class RoomAction () {
    BAN,
    UNBAN,
    ARCHIVE,
    UNARCHIVE
}
