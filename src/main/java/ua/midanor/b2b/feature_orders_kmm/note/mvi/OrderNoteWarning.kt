package ua.midanor.b2b.feature_orders_kmm.note.mvi

/**
 * A notice shown above the note field.
 */
internal data class OrderNoteWarning(
    val text: String,
)
