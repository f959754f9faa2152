package ua.midanor.b2c.feature.chat.room.domain.models

/**
 * Drop-down menu for one message: the actions offered for it, in display order.
 */
data class DropDownMenuData(
    val messageId: String,
    val dropDownItems: List<DropDownAction>,
)
