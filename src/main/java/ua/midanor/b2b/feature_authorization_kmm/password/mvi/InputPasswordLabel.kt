/*
 * One-off navigation events for the password screen; the SMS case carries phone and password
 * onward.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

sealed class InputPasswordLabel {
    data object NavigateToMainScreen : InputPasswordLabel()
    data class NavigateToSmsConfirm(val phone: String, val password: String) : InputPasswordLabel()
    data object NavigateToPassRecovery : InputPasswordLabel()
}
