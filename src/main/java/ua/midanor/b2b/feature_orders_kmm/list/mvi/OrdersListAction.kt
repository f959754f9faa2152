/*
 * Init is the only bootstrap action, dispatched once by the store's bootstrapper.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

sealed class OrdersListAction {
    data object Init : OrdersListAction()
}
