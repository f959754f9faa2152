/*
 * Logs the user out from a given activity. It drops the messaging token, clears both shown and
 * stored notifications, and resets company and app settings, in that order. Only then does it open
 * a sign-in screen chosen by a feature flag in a fresh task and finish the calling activity.
 */
package com.zenrotia.utils.service

import android.app.Activity
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrotia.R
import com.zenrotia.ui.account.signin.view.SignInActivity
import kotlinx.coroutines.tasks.await
import ua.midanor.b2b.core.logout.LogOutService
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_ui.extensions.overrideActivityTransitionCompat
import ua.midanor.b2b.feature_authorization_kmm.NewAuthActivity
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

class LogOutServiceImpl(
    private val companySettingsRepository: CompanySettingsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val featureToggle: FeatureToggle,
) : LogOutService {
    override suspend fun logOut(activity: Activity) {
        // A failed token removal must not stop the logout
        runCatching {
            FirebaseMessaging.getInstance().deleteToken().await()
        }
        // This clears the app's notifications from the status bar, while the repository call that
        // follows clears the stored ones.
        NotificationManagerCompat.from(activity).cancelAll()
        notificationsRepository.deleteAllNotifications()
        companySettingsRepository.reset()
        appSettingsRepository.reset()
        navigateToAuth(activity)
    }

    private fun navigateToAuth(activity: Activity) {
        // When the flag is enabled the NewAuthActivity intent is used, otherwise a plain intent to
        // SignInActivity.
        val intent = if (featureToggle.isEnabled(FeatureFlag.MultiplatformNewAuthorization)) {
            NewAuthActivity.newIntent(activity)
        } else {
            Intent(activity, SignInActivity::class.java)
        }.apply {
            // NEW_TASK combined with CLEAR_TASK wipes the existing back stack, so Back on the
            // sign-in screen cannot return to screens of the ended session.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        // This is called right after startActivity so that the push-down animation applies to this
        // transition.
        activity.overrideActivityTransitionCompat(
            enterAnim = R.anim.push_down_in,
            exitAnim = R.anim.push_down_out,
        )
        activity.finish()
    }
}
