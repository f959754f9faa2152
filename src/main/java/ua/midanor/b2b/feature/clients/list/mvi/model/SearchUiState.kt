/*
 * Holds whether search is on and its query; it starts off and blank.
 */
package ua.midanor.b2b.feature.clients.list.mvi.model

data class SearchUiState(
    val isEnabled: Boolean = false,
    val query: String = ""
)
