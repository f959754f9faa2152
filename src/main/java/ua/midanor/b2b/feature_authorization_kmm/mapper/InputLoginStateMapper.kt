/*
 * Converts the login MVI state into the UI state the login screen reads, copying each field one to
 * one.
 */
package ua.midanor.b2b.feature_authorization_kmm.mapper

import ua.midanor.b2b.feature_authorization_kmm.login.models.InputLoginUiState
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginState

/**
 * The only renamed field is errorMessage, which the UI state calls error.
 */
internal fun InputLoginState.mapToUi() = InputLoginUiState(
    showLoading = showLoading,
    phone = phone,
    error = errorMessage,
    isLoginBtnEnabled = isLoginBtnEnabled,
    phoneMask = phoneMask,
    isSatu = isSatu,
    showRegistrationState = showRegistrationState,
)
