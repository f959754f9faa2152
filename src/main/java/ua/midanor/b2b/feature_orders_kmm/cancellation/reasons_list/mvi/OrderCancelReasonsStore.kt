/*
 * Declares the store type that ties cancellation-reason intents, state and labels together.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface OrderCancelReasonsStore : Store<OrderCancelReasonsIntent, OrderCancelReasonsState, OrderCancelReasonsLabel>
