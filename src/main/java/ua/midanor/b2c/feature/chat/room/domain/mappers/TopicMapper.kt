/*
 * Converts besida topic events into domain topics. Typing and MarkRead map their sender with the
 * mapper from MessageMappers, and the other two keep only the room id.
 */
package ua.midanor.b2c.feature.chat.room.domain.mappers

import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain
import ua.midanor.b2c.feature.chat.room.domain.models.Topic

internal fun TopicBesidaDomain.toDomain(): Topic {
    return when(this) {
        is TopicBesidaDomain.Typing ->
            Topic.Typing(this.roomId, this.sender.toDomain())

        is TopicBesidaDomain.MarkRead ->
            Topic.MarkRead(this.roomId, this.sender.toDomain(), this.messageId.toString())

        is TopicBesidaDomain.RoomStatusChanged ->
            Topic.RoomStatusChanged(this.roomId)

        is TopicBesidaDomain.BanByPhone ->
            Topic.BanByPhone(this.roomId)
    }
}
