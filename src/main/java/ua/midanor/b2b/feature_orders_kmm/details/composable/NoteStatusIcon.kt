/*
 * Draws the trailing icon of the note row: Right when a note is present, otherwise Plus, always
 * tinted shade700.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Plus
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
private fun NoteStatusIcon(
    order: OrderDetailsDomain,
) {
    Icon(
        imageVector = if (!order.note.isNullOrEmpty()) {
            // A note made only of whitespace is not empty, so it shows Right. Null and empty
            // strings show Plus.
            PromIcons.Default.Right
        } else {
            PromIcons.Default.Plus
        },
        contentDescription = null,
        modifier = Modifier
            .testTag("OrderDetailsContent/Icon14"),
        tint = PromTheme.colors.black.shade700,
    )
}
