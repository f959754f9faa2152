/*
 * Click listener that sends RetryOnError through the given callback each time it is invoked.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

internal class OrderDetailsRetryClickHandler(
    private val sendEvent: (OrderDetailsViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        sendEvent(OrderDetailsViewEvent.RetryOnError)
    }
}
