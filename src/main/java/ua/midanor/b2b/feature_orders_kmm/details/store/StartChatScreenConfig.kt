/*
 * Groups the user id, order and status ids, an optional cart total with currency code, and the
 * added cart items.
 */
package ua.midanor.b2b.feature_orders_kmm.details.store

import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain

data class StartChatScreenConfig(
    val userId: String,
    val cartTotalPrice: Float?,
    val cartTotalCurrencyCode: String?,
    val orderId: Long,
    val statusId: Int,
    val addedItems: List<CartItemDomain>
)
