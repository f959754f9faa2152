/*
 * Shows PaidTariffCard in the IDE preview in its selected state, using one fixed sample tariff.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.PaidTariffUIModel

@Preview
@Composable
private fun PaidTariffCardHighlightedPreview() {
    // The card's own isSelected argument is true while the model's isSelected stays false. This
    // preview differs from PaidTariffCardPreview only in that argument and the test tag, so the
    // two previews compare selected against unselected rendering.
    PaidTariffCard(
        modifier = Modifier.testTag("Preview_PaidTariffCardHighlighted/PaidTariffCard"),
        tariff = PaidTariffUIModel(
            id = 1234L,
            basePrice = "7 700 ₴",
            tariffLevel = "6 000",
            monthlyPrice = "4 500 ₴",
            centerPrice = "3 200 ₴",
            isSelected = false
        ),
        isSelected = true,
        onTariffClick = {}
    )
}
