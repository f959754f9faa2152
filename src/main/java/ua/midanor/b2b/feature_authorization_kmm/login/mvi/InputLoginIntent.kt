/*
 * User inputs the login executor handles: phone edits, login taps and registration taps.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

sealed class InputLoginIntent {

    data class PhoneChanged(val phone: String) : InputLoginIntent()

    data object LoginClicked : InputLoginIntent()

    data object RegisterClicked : InputLoginIntent()
}
