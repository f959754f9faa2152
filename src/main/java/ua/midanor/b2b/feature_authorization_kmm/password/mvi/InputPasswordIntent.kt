/*
 * User inputs to the password store: typing, recovery navigation and login submission.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

sealed class InputPasswordIntent {
    data class ChangePassword(val password: String): InputPasswordIntent()
    data object PasswordRecoveryClicked: InputPasswordIntent()
    data object LoginClicked: InputPasswordIntent()
}
