/*
 * Gives settings screens activity-level actions: building the phone-edit Intent, reading its
 * result as an optional string, and logging out.
 */
package ua.midanor.b2b.feature.settings.navigation

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

interface SettingsRouter {
    fun getPhoneEditIntent(activity: AppCompatActivity): Intent
    fun handlePhoneEditResult(result: ActivityResult): String?
    fun logout(activity: AppCompatActivity)
}
