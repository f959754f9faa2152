/*
 * Keeps one composable lambda that draws NoOfferContent filling the available space. It passes a
 * list with one sample PaidTariffUIModel, shows the start balance title and gives an invoice
 * callback that does nothing. The test tag lets UI tests find this preview.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.PaidTariffUIModel

/**
 * The lambda is a val on an object, so it is built once and every caller reuses that same instance
 * instead of creating a new one on each composition.
 */
object `ComposableSingletons$NoOfferContentKt` {
    // Preview content for NoOfferContent
    internal val lambda_1: @Composable () -> Unit = {
        NoOfferContent(
            modifier = Modifier
                .fillMaxSize()
                .testTag("Preview_NoOfferContent/NoOfferContent"),
            hydraOffers = listOf(
                PaidTariffUIModel(
                    productsLimit = 1234,
                    currentPrice = "5 900 ₴",
                    descriptionText = "1 000",
                    oldPrice = "3 900 ₴",
                    startBalance = "2 000 ₴",
                    hasHydraStartBalance = false,
                )
            ),
            startBalanceTitleIsVisible = true,
            onInvoiceClick = { },
        )
    }
}
