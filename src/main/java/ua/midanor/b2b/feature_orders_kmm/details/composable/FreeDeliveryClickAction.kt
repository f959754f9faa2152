/*
 * File-private callback that forwards a single FreeDeliveryClicked event through sendEvent and
 * does nothing else.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

private class FreeDeliveryClickAction(
    private val sendEvent: (OrderDetailsViewEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        sendEvent(OrderDetailsViewEvent.FreeDeliveryClicked)
    }
}
