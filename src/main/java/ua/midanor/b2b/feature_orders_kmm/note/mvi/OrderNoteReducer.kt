package ua.midanor.b2b.feature_orders_kmm.note.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

/**
 * A reducer function to handle messages sent from executor and changing state of store.
 */
internal class OrderNoteReducer : Reducer<OrderNoteState, OrderNoteMessage> {
    /**
     * A reducer function which gets a previous state and message and returns
     * a new state for the store.
     *
     * @receiver [OrderNoteState] current store state
     * @param msg [OrderNoteMessage] message from executor
     *
     * @return new [OrderNoteState] with new information which has been changed after message
     */
    override fun OrderNoteState.reduce(msg: OrderNoteMessage): OrderNoteState {
        // Each message replaces only its own field; every other field carries over unchanged from
        // the previous state.
        return when (msg) {
            is OrderNoteMessage.Display -> copy(note = msg.note)
            is OrderNoteMessage.ShowError -> copy(error = msg.error)
            is OrderNoteMessage.ShowLoading -> copy(isLoading = msg.isLoading)
        }
    }
}
