/*
 * Supplies a lazy-list item that inserts vertical space of the theme's medium size, tagged for UI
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
 * The height comes from PromTheme.spaces, so changing the theme's medium space resizes this gap.
 * The tag ending in 2 distinguishes it from the two small spacers.
 */
internal val OtherTariffSpacerMedium: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(PromTheme.spaces.medium)
            .testTag("OtherContent/Spacer2")
    )
}
