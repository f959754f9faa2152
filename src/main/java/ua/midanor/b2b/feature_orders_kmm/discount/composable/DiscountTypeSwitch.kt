/*
 * Draws a row of tap targets, one for each DiscountType entry, and fills the cell whose type
 * equals discountType. Taps only pass the tapped type to discountTypeChange and keep no state, so
 * the caller owns the selection and must recompose with the new type for the highlight to move.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_orders_kmm.discount.model.DiscountType
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold

private const val PERCENT_SYMBOL = "%"
private val ITEM_SIZE = 32.dp
private val BORDER_WIDTH = 1.dp

/**
 * Dynamic view to switch discount type.
 *
 * @param currencySymbol used as a label to change amount to discount
 * @param discountType type of order discount
 * @param discountTypeChange callback to notify about discount changes
 */
@Composable
fun DiscountTypeSwitch(
    modifier: Modifier = Modifier,
    currencySymbol: String,
    discountType: DiscountType,
    discountTypeChange: (DiscountType) -> Unit
) {
    // The outer row has a transparent background and an outlined border, and its padding keeps the
    // cells off that border.
    Row(modifier = modifier
        .background(Color.Transparent, shape = PromTheme.shapes.xxs)
        .border(BORDER_WIDTH, PromTheme.colors.black.shade400, PromTheme.shapes.m)
        .padding(PromTheme.spaces.xSmall)) {
        // Cells follow the declaration order of the entries, so a new DiscountType adds a cell
        // with no change here.
        DiscountType.entries.forEach { type ->
            val selected = type == discountType
            // The click is not guarded by selected, so tapping the filled cell sends the current
            // type again and the callback must accept repeats.
            Box(
                modifier = Modifier
                    .size(ITEM_SIZE)
                    .background(
                        if (selected) PromTheme.colors.violet.primary else Color.Transparent,
                        PromTheme.shapes.xs
                    )
                    .clickable { discountTypeChange(type) }
                    .testTag("DiscountTypeSwitch/Box"), // root node with class
                // to easier search Robolectric test build tree node
                contentAlignment = Alignment.Center
            ) {
                // Only SUM shows the currency symbol. Every other entry, including any added
                // later, shows the percent sign.
                val text = if (type == DiscountType.SUM) currencySymbol else PERCENT_SYMBOL
                // A selected cell gets bold white text on violet, and other cells get regular dark
                // text on a clear background.
                val style = if (selected) {
                    PromTheme.typography.bodyMedium.bold
                } else {
                    PromTheme.typography.bodyMedium
                }
                val textColor = if (selected) {
                    PromTheme.colors.white
                } else {
                    PromTheme.colors.black.shade900
                }
                Text(
                    text = text,
                    style = style,
                    color = textColor,
                    modifier = Modifier.testTag("DiscountTypeSwitch/Text"), // separate
                    // node to easier assert style and color
                )
            }
        }
    }
}

@Composable
fun OrderDiscountSwitch_Preview() {
    PromTheme {
        // The empty callback means taps in the preview never move the highlight off SUM.
        DiscountTypeSwitch(currencySymbol = "₴", discountType = DiscountType.SUM) {}
    }
}
