/*
 * A one-off event telling the view to open the comment step with the order and the chosen reason.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models.OrderCancelCommentPayload

sealed class OrderCancelReasonsLabel {
    data class OpenCancellationReasonComment(val payload: OrderCancelCommentPayload): OrderCancelReasonsLabel()
}
