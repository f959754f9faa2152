/*
 * Converts the store's ClientEditState into the ClientEditUiState read by the Compose layer, field
 * by field.
 */
package ua.midanor.b2b.feature.clients.edit.mapper

import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditState
import ua.midanor.b2b.feature.clients.edit.mvi.models.ClientEditUiState
import ua.midanor.b2b.feature.clients.edit.mvi.models.FieldUiState

/**
 * Only the listed fields reach the UI model, so note and clientId stay in the store state for the
 * executor to use.
 */
internal fun ClientEditState.mapToUi() = ClientEditUiState(
    isLoading = isLoading,
    screenType = screenType,
    firstNameFieldState = firstNameFieldState.mapToUi(),
    lastNameFieldState = lastNameFieldState.mapToUi(),
    phoneFieldState = phoneFieldState.mapToUi(),
    emailFieldState = emailFieldState.mapToUi(),
    phoneMask = phoneMask
)

/**
 * Copies value and error unchanged, so an error set by the executor shows up as-is in the UI.
 */
internal fun FieldState.mapToUi() = FieldUiState(
    value = value,
    error = error
)
