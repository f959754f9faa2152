/*
 * Defines the fixed menu actions, each pairing an icon with a string resource id for its label.
 */
package ua.midanor.b2c.component.chat.room.models

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Copy
import ua.midanor.b2c.core.design.icon.default_.Edit

/**
 * Sealed, so a when over these actions needs no else branch.
 */
sealed class DropDownMenuUiAction(
    val image: ImageVector,
    @StringRes val title: Int,
) {
    data object Copy : DropDownMenuUiAction(
        image = PromIcons.Default.Copy,
        title = R.string.button_copy,
    )

    data object Edit: DropDownMenuUiAction(
        image = PromIcons.Default.Edit,
        title = R.string.button_edit,
    )
}
