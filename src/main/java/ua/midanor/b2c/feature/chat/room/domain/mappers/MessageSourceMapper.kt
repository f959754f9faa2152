/*
 * Maps each besida message source onto the domain MessageSource constant with the same name.
 * Unlike the other mappers here, this function is public.
 */
package ua.midanor.b2c.feature.chat.room.domain.mappers

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessagesSourceBesidaDomain
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSource

fun MessagesSourceBesidaDomain.toDomain(): MessageSource {
    // There is no else branch, so a new source constant breaks the build until it is mapped.
    return when (this) {
        MessagesSourceBesidaDomain.JOIN -> MessageSource.JOIN
        MessagesSourceBesidaDomain.HISTORY -> MessageSource.HISTORY
        MessagesSourceBesidaDomain.ERROR -> MessageSource.ERROR
        MessagesSourceBesidaDomain.TOPIC_MESSAGE -> MessageSource.TOPIC_MESSAGE
        MessagesSourceBesidaDomain.TOPIC_NOTIFICATION -> MessageSource.TOPIC_NOTIFICATION
        MessagesSourceBesidaDomain.TOPIC_CONTEXT -> MessageSource.TOPIC_CONTEXT
    }
}
