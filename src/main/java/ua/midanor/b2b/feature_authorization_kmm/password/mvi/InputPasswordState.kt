/*
 * Screen state whose defaults describe a fresh screen: empty password, no error, login disabled.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

data class InputPasswordState(
    val showLoading: Boolean = false,
    val password: String = "",
    val login: String = "",
    val errorMessage: String? = null,
    val isLoginBtnEnabled: Boolean = false,
)
