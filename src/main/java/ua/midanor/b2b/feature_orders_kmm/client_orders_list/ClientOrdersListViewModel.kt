/*
 * Wraps a client orders list MVIKotlin store for the UI. Store state is mapped to
 * ClientOrdersListUiState through toUiModel, and store labels become ClientOrderListEffect values,
 * with errors converted by mapToDefaultPromError. Intents from obtainEvent go straight to the
 * store.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mapper.toUiModel
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListLabel
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListState
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.models.ClientOrderListEffect
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.models.ClientOrdersListUiState

class ClientOrdersListViewModel(store: Store<ClientOrdersListIntent, ClientOrdersListState,
    ClientOrdersListLabel>) : BaseViewModel<ClientOrdersListIntent, ClientOrdersListUiState,
    ClientOrderListEffect>() {
  /**
   * This is set in init, after the flow initializers run. Those initializers read the constructor
   * parameter, not this property, so they still see the store.
   */
  private val store: Store<ClientOrdersListIntent, ClientOrdersListState, ClientOrdersListLabel>

  /**
   * stateFlow gives the current state to new collectors first, and each state is mapped again on
   * every emission.
   */
  public override val viewState: Flow<ClientOrdersListUiState> = store.stateFlow.map { it.toUiModel() }

  /**
   * The when has no else branch, so a new label subtype will not compile until it gets a branch
   * here.
   */
  public override val actions: Flow<ClientOrderListEffect> = store.labels.map {
    when (it) {
      is ClientOrdersListLabel.OpenOrderDetailsScreen -> ClientOrderListEffect.OpenOrderDetailsScreen(it.id)
      is ClientOrdersListLabel.ShowError -> ClientOrderListEffect.ShowError(it.error.mapToDefaultPromError())
    }
  }

  init {
    this.store = store
  }

  public override fun obtainEvent(event: ClientOrdersListIntent) {
    store.accept(event)
  }
}
