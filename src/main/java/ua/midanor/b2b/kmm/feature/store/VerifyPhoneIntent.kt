/*
 * User actions sent to the verify-phone store; the executor handles every case.
 */
package ua.midanor.b2b.kmm.feature.store

sealed class VerifyPhoneIntent {
    data object OnBackClicked: VerifyPhoneIntent()
    class OnPhoneChanged(val phone: String): VerifyPhoneIntent()
    data object OnConfirmClicked: VerifyPhoneIntent()
    data object LogoutClicked: VerifyPhoneIntent()
}
