/*
 * Defines the request to fetch the current order's history again.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

sealed class OrderHistoryIntent {
    data object Reload: OrderHistoryIntent()
}
