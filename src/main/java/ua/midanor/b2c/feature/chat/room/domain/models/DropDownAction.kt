package ua.midanor.b2c.feature.chat.room.domain.models

/**
 * Actions of a text message's drop-down menu.
 */
enum class DropDownAction {
    COPY,
    EDIT,
}
