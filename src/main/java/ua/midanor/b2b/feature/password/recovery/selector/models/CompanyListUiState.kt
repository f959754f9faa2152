/*
 * UI state for the company list; it starts with no companies.
 */
package ua.midanor.b2b.feature.password.recovery.selector.models

data class CompanyListUiState(
    val companies: List<Company> = listOf(),
)
