/*
 * Wraps an MVIKotlin orders-list store in the app's BaseViewModel. Intents are forwarded to the
 * store unchanged, and store states are mapped to OrdersListUIState with the mapping moved onto
 * Dispatchers.Default. Labels pass through as one-off actions. The view model also keeps the
 * list's first visible index so the screen can restore scroll, and it disposes the store when
 * cleared.
 */
package ua.midanor.b2b.feature_orders_kmm.list

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListExecutorFactory
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListLabel
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState
import ua.midanor.b2b.feature_orders_kmm.list.mvi.mapToUiState
import com.arkivanov.mvikotlin.core.store.Store
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListState

class OrdersListViewModel constructor(
    ordersListExecutorFactory: OrdersListExecutorFactory
) : BaseViewModel<OrdersListIntent, OrdersListUIState, OrdersListLabel>() {

    /**
     * Created once per view model, which owns this store and must dispose it.
     */
    private val store: Store<OrdersListIntent, OrdersListState, OrdersListLabel> =
        ordersListExecutorFactory.create()

    /**
     * Kept only in memory and starts at 0; it is not written to any saved state, so a new view
     * model instance starts again from 0.
     */
    private var firstVisibleElement: Int = 0

    /**
     * flowOn affects only the upstream states and mapping, so collectors still receive UI states
     * on their own context; each collector runs its own mapping.
     */
    override val viewState: Flow<OrdersListUIState> = store.states
        .map { state -> state.mapToUiState() }
        .flowOn(Dispatchers.Default)

    override val actions: Flow<OrdersListLabel> = store.labels

    override fun obtainEvent(event: OrdersListIntent) {
        store.accept(event)
    }

    /**
     * The screen calls this to record scroll position, and getFirstVisibleElementIndex returns the
     * last saved value.
     */
    fun saveScrollState(firstVisibleElement: Int){
        this.firstVisibleElement = firstVisibleElement
    }

    fun getFirstVisibleElementIndex(): Int {
        return firstVisibleElement
    }

    override fun onCleared() {
        // Disposing here, before super, stops the store once the view model is done, so no further
        // states or labels are produced.
        store.dispose()
        super.onCleared()
    }
}
