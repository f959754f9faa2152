/*
 * Builds the intent that opens the two-step verification screen for a phone change, reads the new
 * phone number from that screen's result, and starts sign-out on the activity's coroutine scope.
 */
package com.zenrotia.ui.settings.navigation

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.logout.LogOutService
import ua.midanor.b2b.feature.settings.navigation.SettingsRouter

class SettingsRouterImpl(private val logOutService: LogOutService) : SettingsRouter {
    override fun getPhoneEditIntent(activity: AppCompatActivity): Intent {
        return Intent(activity, TwoStepActivity::class.java).apply {
            putExtra("IS_PHONE_REQUIRED", true)
            putExtra("EMAIL_KEY", "")
            putExtra("PASSWORD_KEY", "")
        }
    }

    override fun handlePhoneEditResult(result: ActivityResult): String {
        // Yields an empty string when the result has no data intent or no phone extra, so callers
        // always get a non-null value.
        return result.data?.getStringExtra("TAG_PHONE_RESULT") ?: ""
    }

    /**
     * The settings screens run in their own activity, so the sign-out is done here and not by
     * MainActivity.
     */
    override fun logout(activity: AppCompatActivity) {
        // The coroutine lives in the activity's lifecycleScope, so it is cancelled if the activity
        // is destroyed first.
        activity.lifecycleScope.launch { logOutService.logOut(activity) }
    }
}
