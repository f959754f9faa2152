/*
 * Draws a loading skeleton for the client orders list. It shows one placeholder date header and
 * then five placeholder order rows. They are stacked top-aligned in a full-size column, with the
 * theme background and medium horizontal padding.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ua.midanor.b2b.feature_orders_kmm.list.compose.ShimmerDateHeader
import ua.midanor.b2b.feature_orders_kmm.list.compose.ShimmerOrderItem
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun ClientOrdersListShimmerPlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the size, background and padding added here are
    // chained after whatever the caller supplies.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(PromTheme.colors.black.shade100)
            .padding(horizontal = PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ShimmerDateHeader()

        // The range 0..4 is inclusive, so five rows are drawn, and only the first one (i == 0)
        // passes true.
        for (i in 0..4) {
            ShimmerOrderItem(i == 0)
        }
    }
}
