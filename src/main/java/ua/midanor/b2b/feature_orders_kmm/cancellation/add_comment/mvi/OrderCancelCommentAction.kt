/*
 * Sealed action type with no subclasses, filling the executor's action parameter.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

sealed class OrderCancelCommentAction
