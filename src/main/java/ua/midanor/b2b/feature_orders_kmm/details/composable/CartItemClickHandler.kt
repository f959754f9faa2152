/*
 * Builds the click callback for a cart item row, which sends one of two events depending on the
 * item and the order.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain

internal fun CartItemClickHandler(
    sendEvent: (OrderDetailsViewEvent) -> Unit,
    item: CartItemDomain,
    order: OrderDetailsDomain,
): () -> Unit {
    // The branch is evaluated on each invocation, using the item and order captured when the
    // callback was built.
    return {
        // Gifts and items of non-editable orders open the product instead of the editor
        sendEvent(
            if (!item.isGift && order.isEditable) {
                OrderDetailsViewEvent.ModifyCartItemClicked(item.id)
            } else {
                OrderDetailsViewEvent.ProductClicked(item.productId)
            }
        )
    }
}
