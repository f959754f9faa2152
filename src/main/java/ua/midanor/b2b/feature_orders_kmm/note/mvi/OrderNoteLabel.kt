package ua.midanor.b2b.feature_orders_kmm.note.mvi

/**
 * Definition of namespace for app event what should be handled just once
 */
sealed class OrderNoteLabel {

    /**
     * Published after saving, carrying the note as it stood when save was clicked.
     */
    data class UpdateNote(val note: String) : OrderNoteLabel()
}
