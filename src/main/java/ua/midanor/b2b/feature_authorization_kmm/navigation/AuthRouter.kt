/*
 * Declares the Android navigation that leaves the authorization flow: an SMS confirmation intent,
 * password recovery and the main screen.
 */
package ua.midanor.b2b.feature_authorization_kmm.navigation

import android.app.Activity
import android.content.Intent

interface AuthRouter {
    fun getSmsConfirmIntent(activity: Activity, phone: String, password: String): Intent
    fun navigateToPassRecovery(activity: Activity)
    fun navigateToMainScreen(activity: Activity)
}
