/*
 * Pass or fail flags, one subclass per password requirement, each created as failed unless told
 * otherwise.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

/**
 * Subclasses declare isValid as a constructor property, so it takes part in their data-class
 * equality and copy.
 */
sealed class PasswordValidationRule(open val isValid: Boolean) {

    data class NumbersRule(override val isValid: Boolean = false) : PasswordValidationRule(isValid)
    data class LowercaseRule(override val isValid: Boolean = false) : PasswordValidationRule(isValid)
    data class PasswordLengthRule(override val isValid: Boolean = false) : PasswordValidationRule(isValid)
    data class UppercaseRule(override val isValid: Boolean = false) : PasswordValidationRule(isValid)
    data class SpecialCharactersRule(override val isValid: Boolean = false) : PasswordValidationRule(isValid)

    companion object {
        /**
         * Starting list in the same order that checkPasswordRules produces, with every rule marked
         * as not met yet.
         */
        fun defaultRulesList(): List<PasswordValidationRule> = listOf(
            PasswordLengthRule(),
            LowercaseRule(),
            UppercaseRule(),
            NumbersRule(),
            SpecialCharactersRule()
        )
    }
}
