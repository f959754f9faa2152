package ua.midanor.b2b.feature_orders_kmm.note.mvi

import ua.midanor.b2b.core_network.domain.DomainError

/**
 * Definition of namespace for application state changes.
 */
sealed class OrderNoteMessage {
    /**
     * Message to display note in UI.
     */
    data class Display(val note: String) : OrderNoteMessage()

    /**
     * Message for network error.
     */
    data class ShowError(val error: DomainError) : OrderNoteMessage()

    /**
     * Message for changing loading state.
     */
    data class ShowLoading(val isLoading: Boolean) : OrderNoteMessage()

}
