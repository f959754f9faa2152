/*
 * Implements the authorization feature's navigation with explicit intents started from the
 * caller's activity. Password recovery opens on top of the current task. The main screen replaces
 * the whole task and uses a custom transition. The SMS confirmation intent is only built and
 * returned, so the caller decides how to start it.
 */
package com.zenrotia.ui.account.navigation

import android.app.Activity
import android.content.Intent
import com.zenrotia.R
import com.zenrotia.ui.main.MainActivity
import ua.midanor.b2b.core_ui.extensions.overrideActivityTransitionCompat
import ua.midanor.b2b.feature.password.recovery.PasswordRecoveryActivity
import ua.midanor.b2b.feature_authorization_kmm.navigation.AuthRouter
import ua.midanor.b2b.kmm.feature.sms.SmsConfirmActivity
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload

/**
 * Представляет собой классическую навигацию внутри приложения через интенты.
 */
class AuthRouterImpl : AuthRouter {
    override fun navigateToPassRecovery(activity: Activity) {
        activity.startActivity(PasswordRecoveryActivity.newIntent(activity))
    }

    override fun navigateToMainScreen(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java).apply {
            // Clearing the task drops the authorization screens from the back stack, so pressing
            // back on the main screen does not return to login.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        activity.overrideActivityTransitionCompat(
            enterAnim = R.anim.push_down_in,
            exitAnim = R.anim.push_down_out
        )
    }

    override fun getSmsConfirmIntent(
        activity: Activity,
        phone: String,
        password: String
    ): Intent {
        return SmsConfirmActivity.newIntent(
            context = activity,
            payload = SmsConfirmPayload.ConfirmAuthPayload(phone, password)
        )
    }
}
