/*
 * Lists the user inputs the store accepts; only OnOtpChanged carries data, the entered code text.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

sealed class SmsConfirmIntent {
    class OnOtpChanged(val otp: String): SmsConfirmIntent()
    data object OnConfirmClicked: SmsConfirmIntent()
    data object ReSendClicked: SmsConfirmIntent()
    data object OnBackClicked: SmsConfirmIntent()
}
