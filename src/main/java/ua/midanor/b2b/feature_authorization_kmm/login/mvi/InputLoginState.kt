/*
 * Immutable login screen state: empty phone, no error, disabled button and PromPhoneMask until
 * Init sets the mask.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

data class InputLoginState(
    val showLoading: Boolean = false,
    val phone: String = "",
    val errorMessage: String? = null,
    val showRegistrationState: Boolean = false,
    val isLoginBtnEnabled: Boolean = false,
    val phoneMask: PhoneMask = PhoneMask.PromPhoneMask,
    val isSatu: Boolean = false
)
