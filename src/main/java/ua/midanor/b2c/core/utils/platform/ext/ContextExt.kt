/*
 * Opens the system notification settings screen for this app and reads the app's version name,
 * giving null when the lookup fails.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

fun Context.startAppNotificationSettings() {
    val intent = Intent()
    // From API 26 the package is passed through the documented extra; older releases get it
    // through the "app_package" and "app_uid" extras.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    }
    startActivity(intent)
}

val Context.versionName: String?
    get() = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
