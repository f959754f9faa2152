/*
 * Enumerates six message source kinds, three of them prefixed TOPIC_.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

enum class MessagesSourceBesidaDomain {
    JOIN,
    HISTORY,
    ERROR,
    TOPIC_MESSAGE,
    TOPIC_NOTIFICATION,
    TOPIC_CONTEXT,
  }
