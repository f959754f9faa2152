/*
 * isOpponentMessage counts SYSTEM as well as OPPONENT as not mine.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

enum class MessageSender {
    MY,
    OPPONENT,
    SYSTEM;

    fun isOpponentMessage(): Boolean = this != MY
}
