/*
 * One-off events for the view: the order was cancelled, or an error message to show.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

sealed class OrderCancelCommentLabel {
    data object OrderCancelled : OrderCancelCommentLabel()
    data class ShowError(val msg: String) : OrderCancelCommentLabel()
}
