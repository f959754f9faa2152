/*
 * Marker interface that fixes the Store's intent, state and label types for cancellation comments.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface OrderCancelCommentStore : Store<OrderCancelCommentIntent, OrderCancelCommentState, OrderCancelCommentLabel>
