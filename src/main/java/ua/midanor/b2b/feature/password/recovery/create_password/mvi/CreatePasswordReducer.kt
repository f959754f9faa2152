/*
 * Turns each create-password message into a new copy of the state. Loading and error messages
 * change one field each. A password change also clears the error and rebuilds the rule list and
 * the button flag from the new text.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class CreatePasswordReducer : Reducer<CreatePasswordState, CreatePasswordMessage> {

    override fun CreatePasswordState.reduce(msg: CreatePasswordMessage): CreatePasswordState {
        // ChangePassword resets errorMessage to null, so any earlier error disappears as soon as
        // the user edits the password.
        return when (msg) {
            is CreatePasswordMessage.ShowLoading -> copy(
                showLoading = msg.isLoading
            )
            is CreatePasswordMessage.ChangePassword -> copy(
                password = msg.password,
                errorMessage = null,
                isChangePasswordBtnEnabled = isValidPassword(msg.password),
                rules = checkPasswordRules(msg.password)
            )
            is CreatePasswordMessage.ShowError -> copy(
                errorMessage = msg.errorMessage
            )
        }
    }

    /**
     * Builds five results in a fixed order (length, lowercase, uppercase, digits, special), the
     * same order as defaultRulesList; for example "abc1" gives false, true, false, true, false.
     */
    private fun checkPasswordRules(password: String): List<PasswordValidationRule> {
        val rules = mutableListOf<PasswordValidationRule>()

        // At least 7 characters: "abcdefg" passes and "abcdef" fails.
        val haveRightLength = password.length >= 7
        rules.add(PasswordValidationRule.PasswordLengthRule(haveRightLength))

        val haveLowerCase = password.any { it.isLowerCase() }
        rules.add(PasswordValidationRule.LowercaseRule(haveLowerCase))

        val haveUpperCase = password.any { it.isUpperCase() }
        rules.add(PasswordValidationRule.UppercaseRule(haveUpperCase))

        // True if there are 1 or more digits
        val haveNumbers = password.count { it.isDigit() } > 0
        rules.add(PasswordValidationRule.NumbersRule(haveNumbers))

        // A special character must be one from this literal set; a space or a symbol outside it,
        // such as "£", does not count.
        val haveSpecialCharacters = password.any { it in "~!@#\$%^&*()_+-=[]{};':\"\\|,.<>/?`" }
        rules.add(PasswordValidationRule.SpecialCharactersRule(haveSpecialCharacters))

        return rules
    }

    /**
     * Runs all the checks again instead of reusing the list built in reduce, so the button is
     * enabled only when all five rules pass.
     */
    private fun isValidPassword(password: String): Boolean = checkPasswordRules(password).all { it.isValid }

}
