/*
 * Returns a callback that forwards ClientNoteClicked to sendEvent each time it is invoked.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

private fun ClientNoteClickHandler(
    sendEvent: (OrderDetailsViewEvent) -> Unit,
): () -> Unit {
    return {
        sendEvent(OrderDetailsViewEvent.ClientNoteClicked)
    }
}
