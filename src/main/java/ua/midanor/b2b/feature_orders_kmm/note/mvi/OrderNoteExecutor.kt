/*
 * Turns note intents into store updates: typed text is cut to the state's noteLimit and shown
 * through Display, while a save launches a coroutine that marks loading, sends the note to the
 * repository when the order id is positive, and publishes an UpdateNote label. DomainErrors become
 * ShowError messages.
 */
package ua.midanor.b2b.feature_orders_kmm.note.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

internal class OrderNoteExecutor(
    private val repository: OrdersRepository,
) : CoroutineExecutor<OrderNoteIntent, OrderNoteAction, OrderNoteState, OrderNoteMessage, OrderNoteLabel>() {

    /**
     * Receives throwables that escape a launched coroutine; only a DomainError becomes a ShowError
     * message, and any other throwable dispatches nothing.
     */
    private val coroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is DomainError) {
                dispatch(OrderNoteMessage.ShowError(exception))
            }
        }
    }

    override fun executeIntent(intent: OrderNoteIntent) {
        super.executeIntent(intent)
        when (intent) {
            is OrderNoteIntent.OnNoteChanged -> {
                // With the default noteLimit of 300, a 350-character input keeps its first 300
                // characters, so the note in state never exceeds the limit.
                val finalValue = intent.note.take(state().noteLimit)
                dispatch(OrderNoteMessage.Display(note = finalValue))
            }

            is OrderNoteIntent.SaveNoteClicked -> setNote(state())
        }
    }

    private fun setNote(state: OrderNoteState) {
        // The state passed in is the snapshot taken at the click, so edits made during the save
        // are not sent.
        scope.launch(coroutineExceptionHandler) {
            dispatch(OrderNoteMessage.ShowLoading(true))
            try {
                // A null or non-positive orderId skips the repository call, yet the UpdateNote
                // label is still published with the note.
                state.orderId?.let { orderId ->
                    if (orderId > 0) {
                        repository.setNote(orderId = orderId, note = state.note)
                    }
                }
                publish(OrderNoteLabel.UpdateNote(note = state.note))
            } catch (e: DomainError) {
                // Caught here, since a throw out of this launch would cancel the executor scope and
                // stop every later save.
                dispatch(OrderNoteMessage.ShowError(e))
            } finally {
                // Runs after success and after a caught DomainError, so loading is cleared either
                // way.
                dispatch(OrderNoteMessage.ShowLoading(false))
            }
        }
    }
}
