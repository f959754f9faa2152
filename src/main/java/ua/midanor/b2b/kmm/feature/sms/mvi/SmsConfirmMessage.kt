/*
 * Internal changes sent to SmsConfirmReducer, each naming the state it sets; ShowProgress defaults
 * to true, so a bare ShowProgress() turns loading on.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

sealed class SmsConfirmMessage {
    class ShowProgress(val isLoading: Boolean = true): SmsConfirmMessage()
    class ChangeOtp(val value: String): SmsConfirmMessage()
    class ShowErrorMessage(val message: String): SmsConfirmMessage()
    class ChangeTimer(val value: String): SmsConfirmMessage()
    class ChangeResend(val isActive: Boolean): SmsConfirmMessage()
    class ChangeFormattedPhone(val formattedPhone: String): SmsConfirmMessage()
}
