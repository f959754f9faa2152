/*
 * Immutable search flag and query pair, changed through data class copy.
 */
package ua.midanor.b2b.feature.clients.list.mvi

data class SearchState(
    val isEnabled: Boolean = false,
    val query: String = ""
)
