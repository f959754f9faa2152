/*
 * Lists user intents: a reload request and a click carrying the chosen cancellation reason.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain

sealed class OrderCancelReasonsIntent {
    data object LoadReasons: OrderCancelReasonsIntent()
    data class CancellationReasonClicked(val reason: CancellationReasonDomain): OrderCancelReasonsIntent()
}
