/*
 * Connects an MVIKotlin store, built from the payload, to the BaseViewModel contract. Screen
 * events go to the store through obtainEvent. State updates come back through viewState, and
 * one-off labels come back through actions. The store is created once, when the view model is
 * built, so all collectors share it.
 */
package ua.midanor.b2b.feature_orders_kmm.note

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_orders_kmm.note.model.OrderNotePayload
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteIntent
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteLabel
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteState
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteStoreFactory

class OrderNoteViewModel(
    orderNoteStoreFactory: OrderNoteStoreFactory,
    payload: OrderNotePayload
) : BaseViewModel<OrderNoteIntent, OrderNoteState, OrderNoteLabel>() {

    private val store: Store<OrderNoteIntent, OrderNoteState, OrderNoteLabel> = orderNoteStoreFactory.create(payload)

    override val viewState: Flow<OrderNoteState> = store.states

    override val actions: Flow<OrderNoteLabel> = store.labels

    override fun obtainEvent(event: OrderNoteIntent) = store.accept(event)
}
