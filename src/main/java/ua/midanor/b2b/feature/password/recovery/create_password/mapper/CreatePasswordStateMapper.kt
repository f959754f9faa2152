/*
 * Converts the store's MVI state into the UI state the screen renders.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mapper

import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordUiState
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordState

/**
 * Copies each field across one to one; only the button flag changes its name, from
 * isChangePasswordBtnEnabled to isBtnEnabled.
 */
fun CreatePasswordState.mapToUi(): CreatePasswordUiState = CreatePasswordUiState(
    password = password,
    showLoading = showLoading,
    isBtnEnabled = isChangePasswordBtnEnabled,
    errorMessage = errorMessage,
    rules = rules
)
