/*
 * A section of the orders list: a header with its orders, or a loading skeleton.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.model

sealed class OrdersBlock : OrdersListBlock {
    data class Content(
        val header: OrderHeaderItem,
        val orders: List<OrderItem>
    ) : OrdersBlock()

    data object Skeleton : OrdersBlock()
}
