/*
 * Room states held in RoomBesidaDomain.status.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.rooms

enum class RoomBesidaStatusDomain {
    ACTIVE,
    /**
     * Bans are split by which side imposed them.
     */
    BANNED_BY_OPPONENT,
    BANNED_BY_ME,
    ARCHIVED
}
