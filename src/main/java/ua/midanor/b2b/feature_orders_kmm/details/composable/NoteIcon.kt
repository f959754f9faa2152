/*
 * Draws the note icon of the order details, tinted darker when the order carries a note.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.Note

@Composable
internal fun NoteIcon(
    order: OrderDetailsDomain,
) {
    Icon(
        imageVector = PromB2bIcons.Medium.Note,
        contentDescription = null,
        modifier = Modifier
            .testTag("OrderDetailsContent/Icon13"),
        tint = if (order.note.isNullOrEmpty().not()) {
            // isNullOrEmpty().not() is true only for a non-null, non-empty note. A note made only
            // of spaces still counts as present.
            PromTheme.colors.black.shade900
        } else {
            PromTheme.colors.black.shade700
        },
    )
}
