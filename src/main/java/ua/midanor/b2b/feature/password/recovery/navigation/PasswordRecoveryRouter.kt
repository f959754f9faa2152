/*
 * Declares exits from password recovery: back to authorization, or on to SMS confirmation for a
 * phone number.
 */
package ua.midanor.b2b.feature.password.recovery.navigation

import android.app.Activity

interface PasswordRecoveryRouter {
    fun navigateToAuthorizationScreen(activity: Activity)

    fun navigateToSmsConfirmScreen(
        activity: Activity,
        phone: String,
    )
}
