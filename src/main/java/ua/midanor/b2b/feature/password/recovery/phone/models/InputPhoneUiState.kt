/*
 * Screen model for phone entry; its defaults describe an idle, empty form with Next disabled and
 * no error.
 */
package ua.midanor.b2b.feature.password.recovery.phone.models

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

data class InputPhoneUiState(
    val showLoading: Boolean = false,
    val isNextBtnEnabled: Boolean = false,
    val phone: String = "",
    val errorMessage: String? = null,
    val phoneMask: PhoneMask = PhoneMask.PromPhoneMask
)
