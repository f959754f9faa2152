package com.zenrotia.ui.settings.navigation

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.main.LogOutListener
import ua.midanor.b2b.feature.settings.navigation.SettingsRouter

class SettingsRouterImpl : SettingsRouter {
    override fun getPhoneEditIntent(activity: AppCompatActivity): Intent {
        return Intent(activity, TwoStepActivity::class.java).apply {
            putExtra("IS_PHONE_REQUIRED", true)
            putExtra("EMAIL_KEY", "")
            putExtra("PASSWORD_KEY", "")
        }
    }

    /**
     * Empty string when the result carries no intent or no phone extra.
     */
    override fun handlePhoneEditResult(result: ActivityResult): String {
        return result.data?.getStringExtra("TAG_PHONE_RESULT") ?: ""
    }

    /**
     * Does nothing when the activity does not implement LogOutListener.
     */
    override fun logout(activity: AppCompatActivity) {
        (activity as? LogOutListener)?.logOut()
    }
}
