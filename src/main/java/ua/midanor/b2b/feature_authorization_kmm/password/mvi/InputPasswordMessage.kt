/*
 * Internal results that InputPasswordReducer turns into state changes, each case setting specific
 * state fields.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

sealed class InputPasswordMessage {
    data class ShowLoading(val isLoading: Boolean): InputPasswordMessage()
    data class ChangePassword(val password: String) : InputPasswordMessage()
    data class ShowError(val errorMessage: String) : InputPasswordMessage()
}
