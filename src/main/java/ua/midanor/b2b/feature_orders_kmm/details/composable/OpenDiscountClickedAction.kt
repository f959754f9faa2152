/*
 * Wraps an event sender as a no-argument callback that emits OpenDiscountClicked on each call.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

private class OpenDiscountClickedAction(
    private val sendEvent: (OrderDetailsViewEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        sendEvent(OrderDetailsViewEvent.OpenDiscountClicked)
    }
}
