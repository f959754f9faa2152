/*
 * One-time store events: open the password step with the entered login, or open a registration
 * link.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

sealed class InputLoginLabel {
    data class OpenPasswordScreen(val login: String) : InputLoginLabel()

    data class OpenRegisterLink(
        val registerLink: String = "https://marketplace.example/ua/join-now?source=button.sign-in"
    ) : InputLoginLabel()

}
