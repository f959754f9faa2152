/*
 * Bootstrap actions for the password store; Init is the only one defined.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

sealed class InputPasswordAction {
    data object Init: InputPasswordAction()
}
