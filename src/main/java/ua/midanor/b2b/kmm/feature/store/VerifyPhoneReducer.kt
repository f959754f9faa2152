/*
 * Applies each message by copying the state with one field changed. ChangePhone and Verify both
 * overwrite the phone, and ChangeErrorMessage replaces the error text. ShowProgress(false) clears
 * the loading flag.
 */
package ua.midanor.b2b.kmm.feature.store

import com.arkivanov.mvikotlin.core.store.Reducer

class VerifyPhoneReducer : Reducer<VerifyPhoneState, VerifyPhoneMessage> {
    override fun VerifyPhoneState.reduce(msg: VerifyPhoneMessage): VerifyPhoneState =
        when (msg) {
            is VerifyPhoneMessage.ChangeErrorMessage -> copy(errorMessage = msg.message)
            is VerifyPhoneMessage.ChangePhone -> copy(phone = msg.value)
            is VerifyPhoneMessage.Verify -> copy(phone = msg.value)
            is VerifyPhoneMessage.ShowProgress -> copy(isLoading = msg.isProgress)
        }
}
