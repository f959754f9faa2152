/*
 * Serializable error keys with no SerialName, so each is matched by its exact constant name, such
 * as ROOM_BANNED.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorKey {
    USER_IN_ROOM,
    MESSAGE_STOP_WORDS,
    MESSAGE_CAPS_LOCK,
    UNIQUE_USERS,
    MESSAGE_IN_ROOM,
    MESSAGE_TYPE,
    ROOM_BANNED,
    ROOM_ID,
    EDIT_MESSAGE,
}
