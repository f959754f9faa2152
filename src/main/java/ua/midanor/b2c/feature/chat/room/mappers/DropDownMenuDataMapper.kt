/*
 * Converts chat message drop-down menus between domain and UI forms. A domain menu becomes a UI
 * menu tied to the same message id, with each of its actions mapped. A UI action the user picks
 * maps back to its domain action. EDIT and COPY correspond one to one in both directions.
 */
package ua.midanor.b2c.feature.chat.room.mappers

import kotlinx.collections.immutable.toImmutableList
import ua.midanor.b2c.component.chat.room.models.DropDownMenuUiAction
import ua.midanor.b2c.component.chat.room.models.TextMessageDropDownMenu
import ua.midanor.b2c.feature.chat.room.domain.models.DropDownAction
import ua.midanor.b2c.feature.chat.room.domain.models.DropDownMenuData

internal fun DropDownMenuData.toTextMessageDropDownMenu() = TextMessageDropDownMenu(
    messageId = messageId,
    actions = this.dropDownItems.map { it.toUiAction() }.toImmutableList()
)

/**
 * Both when expressions have no else branch, so a new value in either type must be mapped here
 * before the code compiles.
 */
internal fun DropDownAction.toUiAction(): DropDownMenuUiAction {
    return when (this) {
        DropDownAction.EDIT -> DropDownMenuUiAction.Edit
        DropDownAction.COPY -> DropDownMenuUiAction.Copy
    }
}

internal fun DropDownMenuUiAction.toDomainAction(): DropDownAction {
    return when (this) {
        DropDownMenuUiAction.Copy -> DropDownAction.COPY
        DropDownMenuUiAction.Edit -> DropDownAction.EDIT
    }
}
