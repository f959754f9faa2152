/*
 * Maps a new order response through the executor's mapper and shows it as a Display message.
 */
package ua.midanor.b2b.feature_orders_kmm.details

import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsStoreMessage
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderDetailsResponse

internal fun OrderDetailsExecutor.displayNewOrder(newOrder: OrderDetailsResponse) {
    dispatchMessage(
        OrderDetailsStoreMessage.Display(mapper(newOrder.order))
    )
}
