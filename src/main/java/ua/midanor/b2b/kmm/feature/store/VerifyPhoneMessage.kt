/*
 * Reducer inputs; the executor dispatches ShowProgress and ChangePhone, and the reducer handles
 * all four cases.
 */
package ua.midanor.b2b.kmm.feature.store

sealed class VerifyPhoneMessage {
    data class ShowProgress(val isProgress: Boolean = true): VerifyPhoneMessage()
    class ChangePhone(val value: String): VerifyPhoneMessage()
    class ChangeErrorMessage(val message: String): VerifyPhoneMessage()
    class Verify(val value: String): VerifyPhoneMessage()

}
