/*
 * Screen state for creating a password; until the first ChangePassword, rules hold the all-false
 * defaults and the button stays disabled.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

import ua.midanor.b2b.core.authorization.domain.AccountDomain

data class CreatePasswordState(
    var account: AccountDomain,
    val password: String = "",
    val showLoading: Boolean = false,
    val errorMessage: String? = null,
    val isChangePasswordBtnEnabled: Boolean = false,
    val rules: List<PasswordValidationRule> = PasswordValidationRule.defaultRulesList()
)
