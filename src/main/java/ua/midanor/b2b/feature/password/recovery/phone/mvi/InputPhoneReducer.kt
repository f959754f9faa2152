/*
 * Turns each message into a new state by copying the current one; ChangePhone also clears the
 * error and recomputes the Next flag.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class InputPhoneReducer : Reducer<InputPhoneState, InputPhoneMessage> {
    override fun InputPhoneState.reduce(msg: InputPhoneMessage): InputPhoneState {
        // With a mask maxLength of 9, a 9-character phone enables Next and an 8-character one
        // disables it.
        return when(msg) {
            is InputPhoneMessage.ShowLoading -> copy(showLoading = msg.isLoading)
            is InputPhoneMessage.ChangePhone -> copy(
                phone = msg.phone,
                errorMessage = null,
                isNextBtnEnabled = msg.phone.length == phoneMask.maxLength
            )
            is InputPhoneMessage.ShowError -> copy(errorMessage = msg.error)
            is InputPhoneMessage.Init -> copy(phoneMask = msg.phoneMask)
            is InputPhoneMessage.HideError -> copy(errorMessage = null)
        }
    }
}
