/*
 * Renders a bottom purchase bar: a divider above a white, padded row that holds a fixed offer
 * label with the caller's price beneath it, then a pill-shaped buy button. The price text is shown
 * exactly as passed in, and a tap on the button goes straight to the caller's callback. A preview
 * renders the bar inside the theme with sample values.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2c.core.design.composable.button.ButtonShape
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbarDivider

@Composable
internal fun BottomBuySection(
    modifier: Modifier = Modifier,
    price: String,
    onBuyClicked: () -> Unit,
) {
    // The caller's modifier is applied only to this outer Column, so the divider and the row are
    // both placed within whatever size or position the caller sets.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        PromToolbarDivider()
        // The white background and padding apply to this row only, not to the divider above it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(PromTheme.colors.white)
                .padding(horizontal = PromTheme.spaces.medium, vertical = PromTheme.spaces.small)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier,
            ) {
                Text(
                    text = stringResource(id = R.string.tariffs_special_offer_name),
                    modifier = Modifier.testTag("BottomBuySection/Text"),
                    style = PromTheme.typography.bodyMedium,
                    color = PromTheme.colors.black.primary,
                )
                // The price is displayed as given, with no formatting, so the caller must include
                // any currency or period text.
                Text(
                    text = price,
                    modifier = Modifier.testTag("BottomBuySection/Text1"),
                    style = PromTheme.typography.h2,
                    color = PromTheme.colors.black.primary,
                )
            }
            Spacer(modifier = Modifier.width(PromTheme.spaces.large).testTag("BottomBuySection/Spacer"))
            // weight(1f) gives the button all row width left after the text column and the spacer,
            // so a longer price narrows the button.
            PromButton(
                modifier = Modifier.weight(1f).testTag("BottomBuySection/PromButton"),
                text = stringResource(id = R.string.tariffs_special_offer_buy_button),
                shape = ButtonShape.PILL,
                onClick = onBuyClicked,
            )
        }
    }
}

@Composable
@Preview
private fun Preview_BottomBuySection() {
    // BottomBuySection reads PromTheme colors, spacing and typography, so the preview wraps it in
    // the theme.
    PromTheme {
        BottomBuySection(price = "8911 грн/год", onBuyClicked = { })
    }
}
