/*
 * Click listener that sends one HistoryClicked event through the given callback each time it is
 * invoked.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

internal class OrderDetailsHistoryClickHandler(
    private val sendEvent: (OrderDetailsViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        sendEvent(OrderDetailsViewEvent.HistoryClicked)
    }
}
