/*
 * Pairs a message id with the immutable list of menu actions offered for it.
 */
package ua.midanor.b2c.component.chat.room.models

import kotlinx.collections.immutable.ImmutableList

data class TextMessageDropDownMenu(
    val messageId: String,
    val actions: ImmutableList<DropDownMenuUiAction>
)
