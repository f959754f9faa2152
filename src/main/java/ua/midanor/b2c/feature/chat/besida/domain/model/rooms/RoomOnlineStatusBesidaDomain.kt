package ua.midanor.b2c.feature.chat.besida.domain.model.rooms

/**
 * Данные о статусе онлайн участника в чате
 */
enum class RoomOnlineStatusBesidaDomain {
    /**
     * ACTIVE here is an online state, separate from the room status ACTIVE.
     */
    ACTIVE, INACTIVE, OFFLINE
}
