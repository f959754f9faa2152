/*
 * Adds the chosen products to an order's cart one at a time through the remote source and
 * redisplays the order after each successful add. It then publishes how many were added, records
 * the cart id for saving, and notifies that the order changed.
 */
package ua.midanor.b2b.feature_orders_kmm.details

import kotlinx.coroutines.withContext
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsLabel
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsStoreMessage
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.mapper.toCartDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain

internal suspend fun OrderDetailsExecutor.addProductsToCart(
    existingOrder: OrderDetailsDomain,
    intent: OrderDetailsViewEvent.ProductsChosen
) {
    // This is null when the order has no cart yet. Each success replaces it with the returned cart
    // id, so later adds go into that same cart.
    var orderId: Long? = existingOrder.cart?.id

    // skip products that are already in the cart
    val idsToAdd = intent.ids.filter { id ->
        existingOrder.cart?.items?.find { it.productId == id } == null
    }

    if (idsToAdd.isNotEmpty()) {
        // The event is sent once any new ids remain, even if every later add fails.
        analytics.sendAddProductFinishEvent(existingOrder.id)
    }

    var count = 0

    for (id in idsToAdd) {
        // Each product is added with quantity 1.0. A failed result is skipped and the loop goes
        // on.
        val result = remoteDataSource.addProductToCart(orderId, id, 1.0)
        if (result is Either.Success) {
            count++
            val data = result.value.data
            orderId = data.id
            // The message is dispatched on the main dispatcher.
            withContext(dispatcherProvider.main) {
                dispatchMessage(
                    OrderDetailsStoreMessage.Display(
                        existingOrder.copy(
                            cart = data.toCartDomain()
                        )
                    )
                )
            }
        }
    }

    // For example, three ids with one failure gives ItemsAdded(2).
    if (count > 0) {
        publishLabel(OrderDetailsLabel.ItemsAdded(count))
    }

    // This runs even when nothing was added, keeping the existing cart id.
    saveOrderRequestBody = saveOrderRequestBody.copy(cartId = orderId)
    updatedOrderIdProvider.notify(existingOrder.id)
}
