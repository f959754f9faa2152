/*
 * Supplies the login screen's error messages as plain strings that do not depend on platform
 * resources.
 */
package ua.midanor.b2b.feature_authorization_kmm.login

interface LoginStringProvider {
    fun invalidLoginError(): String
    fun registerError(): String
}
