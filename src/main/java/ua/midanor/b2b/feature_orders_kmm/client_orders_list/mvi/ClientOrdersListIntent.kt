/*
 * The intents the client orders list screen can send to its store; UpdateOrder and OnOrderClick
 * carry an order id.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

sealed class ClientOrdersListIntent {
    data object Reload : ClientOrdersListIntent()
    data object RefreshByPull : ClientOrdersListIntent()
    data object LoadMore : ClientOrdersListIntent()
    data class UpdateOrder(val id: Long) : ClientOrdersListIntent()
    data class OnOrderClick(val id: Long) : ClientOrdersListIntent()
}
