/*
 * One-off events the store publishes; here, only navigation to login.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

sealed class CreatePasswordLabel {
    data object NavigateToLogin : CreatePasswordLabel()
}
