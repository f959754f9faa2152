/*
 * Builds a callback that sends an open-packages intent when it is invoked.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent

internal fun OrdersListPackagesOpen(sendEvent: (OrdersListIntent) -> Unit): () -> Unit = {
    sendEvent(OrdersListIntent.OpenPackagesClicked)
}
