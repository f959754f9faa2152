/*
 * Groups messages into titled sections and supplies helpers over a section list. The updating
 * helpers rebuild every section with a mapped message list rather than mutating it, and lookups
 * search all sections flattened in stored order.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

data class Section(
    val id: Long,
    val messages: List<Message> = emptyList(),
    val title: String,
    val isUnreadMessageSection: Boolean = false,
)

val List<Section>.allMessages: List<Message>
    get() = flatMap { it.messages }

fun List<Section>.updateMessageStatus(newStatus: MessageStatus, predicate: (Message) -> Boolean): List<Section> {
    return this.map { section ->
        section.copy(messages = section.messages.map { message ->
            if (predicate(message)) {
                message.updateStatus(newStatus)
            } else {
                message
            }
        })
    }
}

/**
 * Every message of type T that matches gets the same newValue, not only the first.
 */
inline fun <reified T : Message> List<Section>.replaceMessage(newValue: T, predicate: (T) -> Boolean): List<Section> {
    return this.map { section ->
        section.copy(messages = section.messages.map { message ->
            if (message is T && predicate(message)) {
                newValue
            } else {
                message
            }
        })
    }
}

inline fun <reified T : Message> List<Section>.findMessage(predicate: (T) -> Boolean): T? {
    return this.allMessages.filterIsInstance<T>().find(predicate)
}

inline fun <reified T : Message> List<Section>.findMessageById(id: String): T? {
    return this.allMessages
        .filterIsInstance<T>()
        .find { it.id == id }
}

/**
 * Update last opponent message status with [MessageStatus.READ]
 */
fun List<Section>.updateReadMessageStatus(lastReadMessageId: String, sender: MessageSender): List<Section> {
    val updatedSections = mutableListOf<Section>()
    var isReadComplete = false
    this.reversed().forEach { section ->
        var updatedSection = section
        if (!isReadComplete) {
            // Sections are walked newest first, and messages inside each section in stored order.
            // Each message not from sender becomes READ, up to and including lastReadMessageId,
            // and after that nothing changes. For example, with A[a1,a2], B[b1,b2] and id b1, b1
            // is marked while b2 and all of A stay as they are. An absent id marks every such
            // message.
            updatedSection = section.copy(messages = section.messages.map { message ->
                val isTarget = message.sender !== sender && !isReadComplete
                val updatedMessage = if (isTarget) message.updateStatus(MessageStatus.READ) else message
                if (message.id == lastReadMessageId) isReadComplete = true
                return@map updatedMessage
            })
        }
        updatedSections.add(updatedSection)
    }
    // Restores the original section order.
    return updatedSections.reversed()
}
