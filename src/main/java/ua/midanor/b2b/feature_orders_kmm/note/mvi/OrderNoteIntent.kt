package ua.midanor.b2b.feature_orders_kmm.note.mvi

/**
 * Definition of namespace for user or app actions which relate to some states change
 */
sealed class OrderNoteIntent {

    /**
     * Raw input; the executor trims it to noteLimit before displaying it.
     */
    data class OnNoteChanged(val note: String) : OrderNoteIntent()

    /**
     * Saves the note currently held in state.
     */
    data object SaveNoteClicked : OrderNoteIntent()
}
