/*
 * Adapts the order-details MVI store to the BaseViewModel contract. Store states are mapped to UI
 * states, store labels pass through unchanged as one-off actions, and view events go straight into
 * the store.
 */
package ua.midanor.b2b.feature_orders_kmm.details

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.details.mvi.mapToUIState
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsLabel
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState

internal class OrderDetailsViewModel(
    store: Store<OrderDetailsViewEvent, OrderDetailsViewState, OrderDetailsLabel>,
) : BaseViewModel<OrderDetailsViewEvent, OrderDetailsUIState, OrderDetailsLabel>() {

    private val store: Store<OrderDetailsViewEvent, OrderDetailsViewState, OrderDetailsLabel> =
        store

    /**
     * flowOn applies only to the upstream mapping, so mapToUIState runs on Dispatchers.Default
     * while collectors still receive on their own context.
     */
    override val viewState: Flow<OrderDetailsUIState> =
        store.states.map { it.mapToUIState() }.flowOn(Dispatchers.Default)

    override val actions: Flow<OrderDetailsLabel> =
        store.labels

    /**
     * Events are not filtered or queued here, and the store's executor and reducer decide their
     * effect.
     */
    override fun obtainEvent(event: OrderDetailsViewEvent) {
        store.accept(event)
    }
}
