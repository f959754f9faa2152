/*
 * User inputs the create-password store accepts: editing the password text and pressing submit.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

sealed class CreatePasswordIntent {
    data class ChangePassword(val password: String) : CreatePasswordIntent()
    data object ChangePasswordClicked : CreatePasswordIntent()
}
