/*
 * Immutable screen state whose defaults mean not loading, an empty password, no error and a
 * disabled login button.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.models

data class InputPasswordUiState(
    val showLoading: Boolean = false,
    val password: String = "",
    val errorMessage: String? = null,
    val isLoginBtnEnabled: Boolean = false
)
