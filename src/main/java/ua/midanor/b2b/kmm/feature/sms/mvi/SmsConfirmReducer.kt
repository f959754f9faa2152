/*
 * Turns each SmsConfirmMessage into a copy of SmsConfirmState with the matching fields replaced.
 * The when is exhaustive over the sealed class, so a new message case needs a branch here.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

internal class SmsConfirmReducer : Reducer<SmsConfirmState, SmsConfirmMessage> {
    override fun SmsConfirmState.reduce(msg: SmsConfirmMessage): SmsConfirmState {
        return when (msg) {
            is SmsConfirmMessage.ChangeOtp -> {
                // A new code clears any error and enables the button only at exactly digitCount
                // characters: with the default 6, "12345" leaves it off and "123456" turns it on.
                copy(
                    otp = msg.value,
                    errorMessage = "",
                    isBtnEnabled = msg.value.length == digitCount
                )
            }

            is SmsConfirmMessage.ShowErrorMessage -> {
                copy(errorMessage = msg.message)
            }

            is SmsConfirmMessage.ChangeTimer -> {
                copy(timer = msg.value)
            }

            is SmsConfirmMessage.ChangeResend -> {
                copy(isResendActive = msg.isActive)
            }

            is SmsConfirmMessage.ShowProgress -> copy(isLoading = msg.isLoading)

            is SmsConfirmMessage.ChangeFormattedPhone -> {
                copy(formattedPhone = msg.formattedPhone)
            }
        }
    }
}
