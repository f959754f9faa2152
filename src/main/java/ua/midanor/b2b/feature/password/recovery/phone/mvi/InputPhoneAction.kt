/*
 * Bootstrap actions for the store; Init is the only one.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

sealed class InputPhoneAction {
    data object Init : InputPhoneAction()
}
