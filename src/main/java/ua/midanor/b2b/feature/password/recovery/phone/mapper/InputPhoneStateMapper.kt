/*
 * Copies every field of the store's InputPhoneState one-to-one into the InputPhoneUiState that the
 * screen renders, with no change.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mapper

import ua.midanor.b2b.feature.password.recovery.phone.models.InputPhoneUiState
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneState

fun InputPhoneState.mapToUi(): InputPhoneUiState {
    return InputPhoneUiState(
        showLoading = showLoading,
        isNextBtnEnabled = isNextBtnEnabled,
        phone = phone,
        errorMessage = errorMessage,
        phoneMask = phoneMask
    )
}
