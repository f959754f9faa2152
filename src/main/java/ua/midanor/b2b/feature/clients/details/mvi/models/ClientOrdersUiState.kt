/*
 * Client order summary; defaults mean zero orders, a 0.0 total and no currency symbol.
 */
package ua.midanor.b2b.feature.clients.details.mvi.models

data class ClientOrdersUiState(
    val count: Int = 0,
    val totalSum: Double = 0.0,
    val currencySymbol: String = "",
)
