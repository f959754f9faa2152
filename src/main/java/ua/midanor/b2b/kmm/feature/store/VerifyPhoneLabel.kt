/*
 * One-off events the executor publishes for the screen, for navigation or showing an error.
 */
package ua.midanor.b2b.kmm.feature.store

sealed class VerifyPhoneLabel {
    data object Back: VerifyPhoneLabel()
    data class OpenOtp(val phone: String): VerifyPhoneLabel()
    data class ErrorMsg(val msg: String): VerifyPhoneLabel()
    data object Logout: VerifyPhoneLabel()
}
