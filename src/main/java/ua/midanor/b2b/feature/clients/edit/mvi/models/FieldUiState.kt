/*
 * Pairs one input's text with an optional error, where null means no error.
 */
package ua.midanor.b2b.feature.clients.edit.mvi.models

import ua.midanor.b2b.core_kmm.FieldError

data class FieldUiState(
    val value: String = "",
    val error: FieldError? = null
)
