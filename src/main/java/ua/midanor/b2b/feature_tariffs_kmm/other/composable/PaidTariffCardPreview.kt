/*
 * Shows PaidTariffCard in the IDE preview in its unselected state, using one fixed sample tariff.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.PaidTariffUIModel

@Preview
@Composable
private fun PaidTariffCardPreview() {
    // The tariff values are preformatted strings, such as tariffLevel "6 000". Both selection
    // flags are false, and onTariffClick does nothing, so clicking has no effect in the preview.
    PaidTariffCard(
        modifier = Modifier.testTag("Preview_PaidTariffCard/PaidTariffCard"),
        tariff = PaidTariffUIModel(
            id = 1234L,
            basePrice = "7 700 ₴",
            tariffLevel = "6 000",
            monthlyPrice = "4 500 ₴",
            centerPrice = "3 200 ₴",
            isSelected = false
        ),
        isSelected = false,
        onTariffClick = {}
    )
}
