/*
 * Defines the bootstrap action Init, which the executor answers by fetching reasons.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

sealed class OrderCancelReasonsAction {
    data object Init : OrderCancelReasonsAction()
}
