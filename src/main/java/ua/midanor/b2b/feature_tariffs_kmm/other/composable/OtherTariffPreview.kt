/*
 * Renders OtherContent in the IDE preview with a fixed three-tariff state and a no-op event sink,
 * so the screen's layout can be checked without a view model or real data.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2b.feature_tariffs_kmm.domain.models.PaidTariffDomain
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffState

/**
 * Preview functions take no parameters, so all sample data is built inline below.
 */
@Preview
@Composable
internal fun OtherContentPreview() {
    // The three sample tariffs share id 1234L and pass false as their last argument. Their third
    // argument (1000, 6000, 10000) rises in step with the prices. The prices are already formatted
    // strings with spaces and the hryvnia sign, so the preview shows them exactly as given.
    OtherContent(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Preview_OtherContent/OtherContent"),
        state = OtherTariffState(
            listOf(
                PaidTariffDomain(
                    1234L,
                    "5 900 ₴",
                    1000,
                    "3 900 ₴",
                    "2 000 ₴",
                    false
                ),
                PaidTariffDomain(
                    1234L,
                    "7 700 ₴",
                    6000,
                    "4 500 ₴",
                    "3 200 ₴",
                    false
                ),
                PaidTariffDomain(
                    1234L,
                    "11 500 ₴",
                    10000,
                    "6 700 ₴",
                    "4 800 ₴",
                    false
                )
            )
        ),
        sendEvent = {}
    )
}
