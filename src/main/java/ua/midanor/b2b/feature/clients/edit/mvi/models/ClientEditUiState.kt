/*
 * Immutable state for the client create/edit screen: a loading flag, the screen mode, a
 * value-and-error pair for each input field, and the phone mask.
 */
package ua.midanor.b2b.feature.clients.edit.mvi.models

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask
import ua.midanor.b2b.feature.clients.edit.mvi.ScreenType

/**
 * Defaults describe a fresh create screen with empty fields and no errors.
 */
data class ClientEditUiState(
    val isLoading: Boolean = false,
    val screenType: ScreenType = ScreenType.CREATE,
    val firstNameFieldState: FieldUiState = FieldUiState(),
    val lastNameFieldState: FieldUiState = FieldUiState(),
    val phoneFieldState: FieldUiState = FieldUiState(),
    val emailFieldState: FieldUiState = FieldUiState(),
    val phoneMask: PhoneMask = PhoneMask.PromPhoneMask
)
