/*
 * Adapts an OrderCancelReasonsStore to the BaseViewModel contract without changing anything: store
 * states become viewState, store labels become actions, and each intent given to obtainEvent is
 * passed straight to the store.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.steps.reasons_list

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsIntent
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsLabel
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsState
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsStore

class ReasonsListViewModel(private val store: OrderCancelReasonsStore) :
    BaseViewModel<OrderCancelReasonsIntent, OrderCancelReasonsState, OrderCancelReasonsLabel>() {
  public override val viewState:
      @JvmSuppressWildcards Flow<OrderCancelReasonsState> = store.states

  public override val actions:
      @JvmSuppressWildcards Flow<OrderCancelReasonsLabel> = store.labels

  /**
   * Nothing is filtered or deduplicated here, so every intent, repeats included, reaches the
   * store.
   */
  public override fun obtainEvent(event: OrderCancelReasonsIntent) {
    store.accept(event)
  }
}
