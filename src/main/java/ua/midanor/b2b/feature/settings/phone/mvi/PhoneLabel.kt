/*
 * One-off events that the phone store publishes for the screen to handle.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

sealed class PhoneLabel {
    data object OpenOtp : PhoneLabel()
    data class ErrorMsg(val message: String) : PhoneLabel()
    data object GoBack : PhoneLabel()
}
