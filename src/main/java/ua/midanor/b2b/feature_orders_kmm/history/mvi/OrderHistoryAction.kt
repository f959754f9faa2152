/*
 * Defines the startup action, which carries the order whose history is loaded.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

sealed class OrderHistoryAction {
    data class Init(val orderId: Long) : OrderHistoryAction()
}
