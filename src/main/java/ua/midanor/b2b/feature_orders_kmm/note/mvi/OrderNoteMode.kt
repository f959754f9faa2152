package ua.midanor.b2b.feature_orders_kmm.note.mvi

/**
 * Whether the note screen adds a new note or edits the existing one.
 */
internal enum class OrderNoteMode {
    CREATE,
    EDIT,
}
