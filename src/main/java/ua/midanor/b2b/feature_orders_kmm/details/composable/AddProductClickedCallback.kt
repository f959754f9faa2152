/*
 * Builds a lambda that passes AddProductClicked to sendEvent each time it is called.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

private fun AddProductClickHandler(
    sendEvent: (OrderDetailsViewEvent) -> Unit,
): () -> Unit {
    return {
        sendEvent(OrderDetailsViewEvent.AddProductClicked)
    }
}
