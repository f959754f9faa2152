/*
 * Supplies a lazy-list item that shows a highlighted link about balance, with both its label and
 * target URL read from string resources.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import ua.midanor.b2b.feature_tariffs_kmm.R

/**
 * A lambda value with a LazyItemScope receiver, so a lazy list can pass it straight as item
 * content; its test tag differs from the info link's only by the trailing 1.
 */
internal val OtherTariffBalanceLink: @Composable LazyItemScope.() -> Unit = {
    HighlightedLink(
        modifier = Modifier.testTag("OtherContent/HighlightedLink1"),
        text = stringResource(id = R.string.tariffs_other_info_balance),
        url = stringResource(id = R.string.tariffs_url_paid_list_second)
    )
}
