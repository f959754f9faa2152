/*
 * Stores two composable lambdas used with SpecialOfferBaseContent. The first is an IBAN icon with
 * no content description and a test tag of its own. The second is preview content that fills the
 * space. Its list holds one SpecialTariff built from positional sample values and one BaseTariff
 * built with its defaults, and it turns on both the start balance title and the see-more button.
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
 * Both lambdas are object properties, so each is created only once. Because the icon passes a null
 * content description, accessibility services treat it as decorative and do not announce it.
 */
object `ComposableSingletons$SpecialOfferBaseContentKt` {
    // IBAN icon with the default tint
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            PromIcons.Default.Iban,
            contentDescription = null,
            modifier = Modifier.testTag("SpecialOfferBaseContent/Icon"),
        )
    }

    // Preview content for SpecialOfferBaseContent
    internal val lambda_2: @Composable () -> Unit = {
        SpecialOfferBaseContent(
            modifier = Modifier
                .fillMaxSize()
                .testTag("Preview_SpecialOfferBaseContent/SpecialOfferBaseContent"),
            hydraOffers = listOf(
                TariffComparableUIModel.SpecialTariff(
                    1234L,
                    "",
                    "3 900 ₴",
                    "1000",
                    "2 400 ₴",
                    "1 500 ₴",
                    "27.12.24"
                ),
                TariffComparableUIModel.BaseTariff(),
            ),
            startBalanceTitleIsVisible = true,
            showSeeMoreButton = true,
            onInvoiceClick = { },
        )
    }
}
