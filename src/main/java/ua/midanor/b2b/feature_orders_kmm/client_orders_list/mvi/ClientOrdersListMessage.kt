/*
 * Messages the executor sends to ClientOrdersListReducer to change state: loading flags, an error,
 * a new order list or new pagination.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock

/**
 * Работает с OrdersBlock.Content напрямую.
 */
sealed class ClientOrdersListMessage {
    data object ShowLoading : ClientOrdersListMessage()
    data object ShowPullToRefresh : ClientOrdersListMessage()
    data class ShowError(val error: DomainError) : ClientOrdersListMessage()
    /**
     * The reducer swaps the whole ordersBlock list for this one, so it must hold every order to
     * show, not just the new page.
     */
    data class Display(val orders: List<OrdersBlock.Content>) : ClientOrdersListMessage()
    data class UpdatePagination(val pagination: Pagination) : ClientOrdersListMessage()
}
