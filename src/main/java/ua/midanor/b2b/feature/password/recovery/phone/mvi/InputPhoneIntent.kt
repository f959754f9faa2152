/*
 * User inputs: edits to the phone field and taps on Next.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

sealed class InputPhoneIntent {
    data class PhoneChanged(val phone: String) : InputPhoneIntent()
    data object OnNextClicked : InputPhoneIntent()
}
