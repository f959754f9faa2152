/*
 * Supplies a lazy-list item that inserts vertical space of the theme's small size, tagged for UI
 * tests.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Visually identical to OtherTariffSecondSpacerSmall. Keep the tags distinct, because tests rely
 * on "OtherContent/Spacer" matching just this item.
 */
internal val OtherTariffSpacerSmall: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(PromTheme.spaces.small)
            .testTag("OtherContent/Spacer")
    )
}
