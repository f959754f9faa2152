/*
 * Builds the scrollable body of the order actions sheet: a sticky header wired to the dial
 * callback, one row per status in the config, then a footer.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.OrderActionsBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * stickyHeader is experimental in Compose foundation, so this opt-in is required.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderActionsDialogContent(
    modifier: Modifier = Modifier,
    config: OrderActionsBottomDialogFragment.Config,
    onDialClicked: () -> Unit,
    onStatusClicked: (status: OrderStatusDomain) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        stickyHeader {
            OrderActionsHeader(
                config = config,
                onDialClicked = onDialClicked,
            )
        }
        // OrderStatusItem returns a lambda, which is invoked here with the item scope and index;
        // an empty statuses list leaves only the header and footer.
        items(config.statuses.size) { index ->
            OrderStatusItem(config.statuses, config, onStatusClicked)(this, index)
        }
        item {
            OrderActionsFooter()
        }
    }
}

@Preview
@Composable
private fun Preview_OrderActionsDialogContent() {
    // The preview renders inside PromTheme so it uses the app's design theme.
    PromTheme {
        PreviewContent()
    }
}
