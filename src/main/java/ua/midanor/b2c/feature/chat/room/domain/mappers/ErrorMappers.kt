/*
 * Maps a send failure to a message status: a stop-word exception gets ERROR_STOP_WORDS, and any
 * other throwable gets plain ERROR.
 */
package ua.midanor.b2c.feature.chat.room.domain.mappers

import ua.midanor.b2c.feature.chat.besida.domain.model.errors.SendMessageStopWordsException
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus

internal fun Throwable.toMessageErrorStatus(): MessageStatus {
    return when (this) {
        is SendMessageStopWordsException -> MessageStatus.ERROR_STOP_WORDS
        else -> MessageStatus.ERROR
    }
}
