/*
 * Messages the create-password reducer applies: new password text, an error text, or a change to
 * the loading flag.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

sealed class CreatePasswordMessage {
    data class ChangePassword(val password: String) : CreatePasswordMessage()
    data class ShowError(val errorMessage: String) : CreatePasswordMessage()
    data class ShowLoading(val isLoading: Boolean) : CreatePasswordMessage()
}
