/*
 * Display state for the login screen: loading flag, typed phone digits, error text, button
 * enablement, phone mask and registration mode.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.models

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

data class InputLoginUiState(
    val showLoading: Boolean = false,
    val phone: String = "",
    val error: String? = null,
    val isLoginBtnEnabled: Boolean = false,
    val phoneMask: PhoneMask = PhoneMask.PromPhoneMask,
    val isSatu: Boolean = false,
    val showRegistrationState: Boolean = false
)
