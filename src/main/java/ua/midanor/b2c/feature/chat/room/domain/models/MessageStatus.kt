/*
 * isErrorStatus is true for ERROR and its two specific error variants.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

enum class MessageStatus {
    SENDING,
    SENT,
    READ,
    ERROR,
    ERROR_CAPS_LOCK,
    ERROR_STOP_WORDS,
    ;

    fun isErrorStatus() = (this == ERROR || this == ERROR_CAPS_LOCK || this == ERROR_STOP_WORDS)
}
