/*
 * Routes the password recovery flow with intents. It can go forward to SMS confirmation, with the
 * phone wrapped in a restore-password payload. It can also go back to authorization once recovery
 * is over.
 */
package com.zenrotia.ui.account.navigation

import android.app.Activity
import android.content.Intent
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryRouter
import ua.midanor.b2b.feature_authorization_kmm.NewAuthActivity
import ua.midanor.b2b.kmm.feature.sms.SmsConfirmActivity
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload

/**
 * Представляет собой классическую навигацию внутри приложения через интенты.
 */
class PasswordRecoveryRouterImpl : PasswordRecoveryRouter {

    override fun navigateToSmsConfirmScreen(activity: Activity, phone: String) {
        activity.startActivity(
            SmsConfirmActivity.newIntent(
                activity,
                SmsConfirmPayload.ConfirmRestorePasswordPayload(phone)
            )
        )
    }

    override fun navigateToAuthorizationScreen(activity: Activity) {
        // The new-task and clear-task flags remove the recovery screens, so the authorization
        // screen becomes the only activity in the task and pressing back leaves the app.
        activity.startActivity(NewAuthActivity.newIntent(activity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}
