/*
 * Renders a credit-days banner row in a lazy list, and a tap on it sends an open-payments intent.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersListModel
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent

/**
 * The model must be a BannerItem.CreditItem, because invoke casts it and any other model type
 * fails with a ClassCastException.
 */
internal class OrdersListCreditDaysLeftContent(
    private val model: OrdersListModel,
    private val sendEvent: (OrdersListIntent) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The click handler is remembered per sendEvent, so it is kept across recomposition.
        CreditDaysLeftItem(
            modifier = Modifier.testTag("OrdersListContent/CreditDaysLeftItem"),
            item = (model as BannerItem.CreditItem),
            onItemClicked = remember(sendEvent) { { sendEvent(OrdersListIntent.OpenPaymentsClicked) } }
        )
    }
}
