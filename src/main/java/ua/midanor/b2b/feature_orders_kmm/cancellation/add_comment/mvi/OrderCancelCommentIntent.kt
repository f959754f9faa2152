/*
 * User intents for this screen: edited comment text, and the save click.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

sealed class OrderCancelCommentIntent {
    data class OnCommentChanged(val comment: String) : OrderCancelCommentIntent()
    data object SaveCancelReasonClicked : OrderCancelCommentIntent()
}
