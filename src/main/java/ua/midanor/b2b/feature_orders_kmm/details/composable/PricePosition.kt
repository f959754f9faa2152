/*
 * Renders one price line for order details: a label on the left and an amount on the right, inside
 * a full-width white rounded background. A preview at the end shows a sample line inside
 * PromTheme.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold

@Composable
fun PricePosition(
    modifier: Modifier = Modifier,
    label: String,
    labelColor: Color = PromTheme.colors.black.shade700,
    amount: String,
    highlighted: Boolean = false,
    bolded: Boolean = false,
) {
    // The caller's modifier comes before fillMaxWidth and background, so any padding the caller
    // passes sits outside the white rounded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PromTheme.colors.white,
                shape = PromTheme.shapes.m,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding is on the Row inside the background, so the white shape reaches the Column edges
        // while the text keeps its inset.
        Row(
            modifier = Modifier.padding(
                horizontal = PromTheme.spaces.medium,
                vertical = PromTheme.spaces.small,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label whatever width is left once the unweighted amount is
            // measured, so the amount keeps its natural width at the row's end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .testTag("PricePosition/Text"),
                text = label,
                color = labelColor,
                style = PromTheme.typography.bodyMedium,
            )

            // highlighted and bolded act on their own: highlighted=true with bolded=false gives
            // red.shade900 text at regular bodyMedium weight.
            Text(
                modifier = Modifier.testTag("PricePosition/Text1"),
                text = amount,
                color = when {
                    highlighted -> PromTheme.colors.red.shade900
                    else -> PromTheme.colors.black.primary
                },
                style = when {
                    bolded -> PromTheme.typography.bodyMedium.bold
                    else -> PromTheme.typography.bodyMedium
                },
            )
        }
    }
}

@Composable
private fun Preview_PricePosition() {
    PromTheme {
        // Both flags are false here, so the amount shows in black.primary at regular weight.
        PricePosition(
            label = "Товары • 3",
            amount = "4500 грн",
            highlighted = false,
            bolded = false,
        )
    }
}
