/*
 * One merged pagination result: the date blocks loaded so far and whether the last page was
 * reached.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock

data class OrdersPaginationInfo(
    val ordersBlocks: List<OrdersBlock.Content>,
    val isLastPage: Boolean
)
