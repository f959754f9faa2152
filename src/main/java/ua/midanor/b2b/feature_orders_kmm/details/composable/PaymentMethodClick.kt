/*
 * Click handler object that sends the PaymentMethodClicked event through the given sender each
 * time it is invoked.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

private class PaymentMethodClick(
    private val sendEvent: (OrderDetailsViewEvent) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        sendEvent(OrderDetailsViewEvent.PaymentMethodClicked)
    }
}
