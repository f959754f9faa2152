/*
 * Messages for the reducer to turn into new InputLoginState values, one reducer branch each.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

sealed class InputLoginMessage {
    data class ShowLoading(val isLoading: Boolean) : InputLoginMessage()

    data class ChangePhone(val phone: String) : InputLoginMessage()

    data class ShowError(val error: String) : InputLoginMessage()

    /**
     * Despite the type's name, it carries error text, which the reducer shows with the
     * registration flag raised.
     */
    data class ShowRegistrationState(val error: String) : InputLoginMessage()

    data class Init(
        val phoneMask: PhoneMask,
        val isSatu: Boolean
    ) : InputLoginMessage()
}
