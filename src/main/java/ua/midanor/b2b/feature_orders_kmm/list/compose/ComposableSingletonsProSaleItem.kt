/*
 * Stores one composable lambda that renders ProSaleItem with fixed sample data: a
 * package-completion banner with two text values and a callback that does nothing.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerItem

object ComposableSingletonsProSaleItem {
    /**
     * The empty trailing lambda is passed as ProSaleItem's last argument, so invoking it has no
     * effect.
     */
    internal val lambda1: @Composable () -> Unit = @Composable {
        ProSaleItem(
            Modifier.testTag("Preview_ItemProSalePackage/ProSaleItem"),
            BannerItem.ProSaleItem(
                BannerItem.ProSaleItem.Kind.PACKAGE_COMPLETION,
                "До кінця платного пакет",
                "13 днів"
            ),
            {}
        )
    }
}
