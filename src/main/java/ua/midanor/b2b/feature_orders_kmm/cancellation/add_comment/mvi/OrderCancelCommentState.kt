/*
 * Immutable state for the cancellation-comment screen: target order, chosen reason, a note limit
 * of 300, and a loading flag.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain

data class OrderCancelCommentState(
    val orderId: Long? = null,
    val reason: CancellationReasonDomain? = null,
    val noteLimit: Int = 300,
    val isLoading: Boolean = false
)
