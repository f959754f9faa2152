/*
 * Reads the already-sent SMS error text from this feature module's string resources through the
 * Context it is given.
 */
package ua.midanor.b2b.feature.password.recovery

import android.content.Context
import ua.midanor.b2b.feature_password_recovery.R

class PasswordRecoveryStringProviderImpl(private val context: Context) : PasswordRecoveryStringProvider {

    override fun getSmsHasAlreadySentErrorMessage(): String = context.getString(R.string.sms_code_has_already_sent_error_message)
}
