/*
 * Immutable screen state; defaults mean an empty phone, no error, Next disabled and PromPhoneMask
 * until Init replaces it.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

data class InputPhoneState(
    val showLoading: Boolean = false,
    val phone: String = "",
    val errorMessage: String? = null,
    val isNextBtnEnabled: Boolean = false,
    val phoneMask: PhoneMask = PhoneMask.PromPhoneMask,
)
