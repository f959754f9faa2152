/*
 * Messages that each carry one new value for the loading flag, phone field, phone mask or
 * save-button state, applied by the reducer.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

sealed class PhoneMessage {
    data class ShowLoading(val isLoading: Boolean) : PhoneMessage()
    data class UpdatePhoneField(val fieldState: FieldState) : PhoneMessage()
    data class UpdatePhoneMask(val phoneMask: PhoneMask) : PhoneMessage()
    data class UpdateSaveButtonState(val enabled: Boolean) : PhoneMessage()
}
