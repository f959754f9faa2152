/*
 * Supplies a lazy-list item that shows a highlighted link about tariffs, with both its label and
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
 * Shaped like OtherTariffBalanceLink but points at the first paid-list URL and carries the
 * untagged-number test tag, so UI tests can tell the two links apart.
 */
internal val OtherTariffInfoLink: @Composable LazyItemScope.() -> Unit = {
    HighlightedLink(
        modifier = Modifier.testTag("OtherContent/HighlightedLink"),
        text = stringResource(id = R.string.tariffs_other_info_tariffs),
        url = stringResource(id = R.string.tariffs_url_paid_list_first)
    )
}
