/*
 * Sealed set of one-off events; OpenCodeScreen carries the entered phone onward.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

sealed class InputPhoneLabel {
    data class OpenCodeScreen(val phone: String) : InputPhoneLabel()
}
