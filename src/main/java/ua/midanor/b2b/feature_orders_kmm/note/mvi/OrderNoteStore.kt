/*
 * Declares the contract of an MVIKotlin store for editing an order note: the UI sends intents, the
 * store holds the note text, a saving flag, a mode and an optional warning as state, and emits
 * one-off labels for loading, closing and errors.
 */
package ua.midanor.b2b.feature_orders_kmm.note.mvi

import com.arkivanov.mvikotlin.core.store.Store
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteStore.Intent
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteStore.Label
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteStore.State

internal interface OrderNoteStore : Store<Intent, State, Label> {

    data class State(
        val note: String,
        val isSaving: Boolean,
        val mode: OrderNoteMode,
        val warning: OrderNoteWarning?
    )

    sealed interface Intent {
        data class NoteChanged(val note: String): Intent
        data class SetMode(val mode: OrderNoteMode, val warning: OrderNoteWarning? = null): Intent
        object SaveClick: Intent
        object CancelClick: Intent
    }

    sealed interface Label {
        data class ShowLoading(val flag: Boolean): Label
        object Close: Label
        /**
         * The message is nullable, so this label can be sent even when no error text is available.
         */
        data class ShowError(val errorMessage: String?): Label
    }
}
