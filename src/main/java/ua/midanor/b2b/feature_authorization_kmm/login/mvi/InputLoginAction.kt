/*
 * Bootstrap actions for the login store; Init is the only one.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

sealed class InputLoginAction {

    data object Init : InputLoginAction()
}
