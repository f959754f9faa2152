/*
 * Holds the values the create-password screen renders.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.models

import ua.midanor.b2b.feature.password.recovery.create_password.mvi.PasswordValidationRule

/**
 * By default the password is empty, nothing is loading, the button is disabled, there is no error,
 * and the default rules list is shown.
 */
data class CreatePasswordUiState(
    val password: String = "",
    val showLoading: Boolean = false,
    val isBtnEnabled: Boolean = false,
    val errorMessage: String? = null,
    val rules: List<PasswordValidationRule> = PasswordValidationRule.defaultRulesList()
)
