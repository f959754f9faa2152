package ua.midanor.b2b.feature_orders_kmm.note.mvi

import ua.midanor.b2b.core_network.domain.DomainError

/**
 * Definition of the app state
 */
data class OrderNoteState(
    val orderId: Long? = null,
    val note: String = "",
    val noteLimit: Int = 300,
    val isLoading: Boolean = false,
    val error: DomainError? = null,
)
