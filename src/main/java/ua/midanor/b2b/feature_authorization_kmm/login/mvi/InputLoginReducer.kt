/*
 * A pure reducer that copies InputLoginState for each message and changes only the fields that
 * message concerns.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class InputLoginReducer : Reducer<InputLoginState, InputLoginMessage> {
    override fun InputLoginState.reduce(msg: InputLoginMessage): InputLoginState {
        return when (msg) {
            is InputLoginMessage.ShowLoading -> {
                copy(showLoading = msg.isLoading)
            }
            is InputLoginMessage.ChangePhone -> {
                // Editing the phone clears any error and the registration state, and the button is
                // enabled only when the length equals the mask's maxLength (for example, maxLength
                // 9: nine characters enable it, eight do not).
                copy(
                    phone = msg.phone,
                    errorMessage = null,
                    showRegistrationState = false,
                    isLoginBtnEnabled = msg.phone.length == phoneMask.maxLength
                )
            }
            is InputLoginMessage.ShowError -> {
                copy(errorMessage = msg.error, showRegistrationState = false)
            }
            is InputLoginMessage.ShowRegistrationState -> {
                // Unlike ShowError, this branch sets the registration flag to true.
                copy(errorMessage = msg.error, showRegistrationState = true)
            }
            is InputLoginMessage.Init -> {
                copy(
                    phoneMask = msg.phoneMask,
                    isSatu = msg.isSatu
                )
            }
        }
    }
}
