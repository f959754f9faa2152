/*
 * Stores two composable lambdas used with SpecialOfferContent: an IBAN icon tagged for tests, and
 * preview content that fills the space. The preview uses one SpecialTariff built from positional
 * sample values and sets the start balance title, bestOffer and newDate flags all to true.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffComparableUIModel
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Iban

/**
 * Unlike the base-content preview, this one passes a single hydraOffer rather than a list. The
 * invoice callback is empty, so clicks in the preview do nothing. The icon has a null content
 * description, so accessibility services skip it.
 */
object `ComposableSingletons$SpecialOfferContentKt` {
    // IBAN icon with the default tint
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            PromIcons.Default.Iban,
            contentDescription = null,
            modifier = Modifier.testTag("SpecialOfferContent/Icon"),
        )
    }

    // Preview content for SpecialOfferContent
    internal val lambda_2: @Composable () -> Unit = {
        SpecialOfferContent(
            modifier = Modifier
                .fillMaxSize()
                .testTag("Preview_SpecialOfferContent/SpecialOfferContent"),
            hydraOffer = TariffComparableUIModel.SpecialTariff(
                1234L,
                "",
                "3 900 ₴",
                "23",
                "2 400 ₴",
                "1 500 ₴",
                "27.12.24"
            ),
            startBalanceTitleIsVisible = true,
            bestOffer = true,
            newDate = true,
            onInvoiceClick = { },
        )
    }
}
