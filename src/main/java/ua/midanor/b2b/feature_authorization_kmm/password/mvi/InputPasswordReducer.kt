/*
 * Applies each message to the current state by returning a modified copy, never mutating it.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class InputPasswordReducer : Reducer<InputPasswordState, InputPasswordMessage> {
    override fun InputPasswordState.reduce(msg: InputPasswordMessage): InputPasswordState =
        when (msg) {
            is InputPasswordMessage.ShowLoading -> copy(showLoading = msg.isLoading)
            is InputPasswordMessage.ChangePassword -> copy(
                errorMessage = null,
                password = msg.password,
                isLoginBtnEnabled = msg.password.isNotEmpty()
            )

            is InputPasswordMessage.ShowError -> copy(errorMessage = msg.errorMessage)
        }
}
