package ua.midanor.b2c.feature.chat.room.domain.models

/**
 * messages defaults to empty, so a section may hold only a title.
 */
data class Section(
    val id: Long,
    val messages: List<Message> = emptyList(),
    val title: String,
    val isUnreadMessageSection: Boolean = false,
)
