/*
 * Phone settings state; by default isLoading is false, saving is disabled, the mask is
 * PromPhoneMask and payload is null.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.core_kmm.phone.models.PhoneMask
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload

data class PhoneState(
    val isLoading: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    val fieldState: FieldState = FieldState(),
    val phoneMask: PhoneMask = PhoneMask.PromPhoneMask,
    val payload: PhonePayload? = null,
)
