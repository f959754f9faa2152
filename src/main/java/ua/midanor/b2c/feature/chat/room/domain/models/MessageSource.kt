/*
 * Six message origins: join, history, error and three topic kinds.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

enum class MessageSource {
    JOIN, HISTORY, ERROR,

    TOPIC_MESSAGE, TOPIC_NOTIFICATION, TOPIC_CONTEXT
}
