/*
 * Defines where the error text for an SMS code that was already sent comes from.
 */
package ua.midanor.b2b.feature.password.recovery

interface PasswordRecoveryStringProvider {
    fun getSmsHasAlreadySentErrorMessage(): String
}
