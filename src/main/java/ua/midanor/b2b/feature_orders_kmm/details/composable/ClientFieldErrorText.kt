/*
 * Shows the client field error from the UI state as red body text, and renders nothing when there
 * is no error.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun ClientFieldErrorText(
    state: OrderDetailsUIState,
) {
    val text = state.clientFieldError
    // Both null and an empty string skip the Text, so an empty message emits no Text at all.
    if (!text.isNullOrEmpty()) {
        Text(
            text = text,
            color = PromTheme.colors.red.primary,
            style = PromTheme.typography.bodyMedium,
            modifier = Modifier.testTag(tag = "OrderDetailsContent/Text3")
        )
    }
}
