/*
 * Copies the password MVI state field by field, with the same names, into the UI state that the
 * password screen renders.
 */
package ua.midanor.b2b.feature_authorization_kmm.mapper

import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordUiState
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordState

internal fun InputPasswordState.mapToUi() = InputPasswordUiState(
    showLoading = showLoading,
    password = password,
    errorMessage = errorMessage,
    isLoginBtnEnabled = isLoginBtnEnabled
)
