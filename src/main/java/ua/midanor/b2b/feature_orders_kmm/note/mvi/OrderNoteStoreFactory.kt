/*
 * Builds the note store from a payload's order id and note, giving each store its own executor
 * over the shared repository, then returns it wrapped so callers see only the Store interface.
 */
package ua.midanor.b2b.feature_orders_kmm.note.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.feature_orders_kmm.note.model.OrderNotePayload
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

class OrderNoteStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: OrdersRepository,
) {

    fun create(payload: OrderNotePayload): Store<OrderNoteIntent, OrderNoteState, OrderNoteLabel> {
        // The other fields keep their defaults: a limit of 300, no loading and no error.
        val initialState = OrderNoteState(
            orderId = payload.orderId,
            note = payload.note,
        )
        val reducer = OrderNoteReducer()
        val delegate = storeFactory.create<OrderNoteIntent, OrderNoteAction, OrderNoteMessage, OrderNoteState, OrderNoteLabel>(
            name = "OrderNoteStore",
            initialState = initialState,
            bootstrapper = SimpleBootstrapper(),
            executorFactory = { OrderNoteExecutor(repository) },
            reducer = reducer,
        )

        // All calls forward to the delegate, while its concrete type stays hidden.
        return object : Store<OrderNoteIntent, OrderNoteState, OrderNoteLabel> by delegate {}
    }
}
