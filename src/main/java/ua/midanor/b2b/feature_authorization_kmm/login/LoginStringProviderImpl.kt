/*
 * Resolves the login error messages from Android string resources through the given Context.
 */
package ua.midanor.b2b.feature_authorization_kmm.login

import android.content.Context
import ua.midanor.b2b.feature_authorization_kmm.R

class LoginStringProviderImpl(
    private val context: Context
) : LoginStringProvider {

    override fun invalidLoginError(): String {
        // The string is read from the Context on each call and is not cached.
        return context.getString(R.string.error_invalid_login)
    }

    override fun registerError(): String {
        return context.getString(R.string.input_login_register_error)
    }
}
