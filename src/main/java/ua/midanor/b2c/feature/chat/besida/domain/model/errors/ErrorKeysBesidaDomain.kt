/*
 * Specific reasons that a chat error lists in ErrorBesidaDomain.errorKeys.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.errors

enum class ErrorKeysBesidaDomain {
    USER_IN_ROOM,
    MESSAGE_STOP_WORDS,
    MESSAGE_CAPS_LOCK,
    UNIQUE_USERS,
    MESSAGE_IN_ROOM,
    MESSAGE_TYPE,
    ROOM_BANNED,
    ROOM_ID,
    EDIT_MESSAGE
}
