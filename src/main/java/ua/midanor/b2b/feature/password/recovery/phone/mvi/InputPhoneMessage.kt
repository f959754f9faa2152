/*
 * Lists the state changes InputPhoneReducer applies, one case per subtype.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

sealed class InputPhoneMessage {
    data class ShowLoading(val isLoading: Boolean) : InputPhoneMessage()
    data class ChangePhone(val phone: String) : InputPhoneMessage()
    data class ShowError(val error: String) : InputPhoneMessage()
    /**
     * Swaps only the mask; the current phone and Next flag are not rechecked against it.
     */
    data class Init(val phoneMask: PhoneMask) : InputPhoneMessage()
    data object HideError : InputPhoneMessage()
}
