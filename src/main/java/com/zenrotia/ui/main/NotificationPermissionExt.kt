/*
 * Makes sure the app may post notifications and reports the outcome through onGranted. It answers
 * at once when no request is needed, and otherwise asks the user.
 */
package com.zenrotia.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

fun AppCompatActivity.requestNotificationPermissions(onGranted: (Boolean) -> Unit) {
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33); earlier versions
    // grant it implicitly.
    if (Build.VERSION.SDK_INT < 33) {
        onGranted(true)
        return
    }

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
        onGranted(true)
        return
    }

    // registerForActivityResult throws once the activity is started, so this call has to happen
    // early, such as in onCreate.
    val launcher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onGranted
    )
    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
}
