/*
 * Executor-to-reducer messages: replace the comment text, or set the loading flag.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

sealed class OrderCancelCommentMessage {
    data class Display(val comment: String) : OrderCancelCommentMessage()
    data class ShowLoading(val isLoading: Boolean) : OrderCancelCommentMessage()
}
