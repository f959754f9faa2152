/*
 * Window styling, transition and fragment lookup helpers for activities, each independent of the
 * others.
 */
@file:JvmName("ActivityExtensionsKt")

package ua.midanor.b2b.core_ui.extensions

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import ua.midanor.b2b.core_ui.R

fun Activity.setWhiteStatusBar() {
    // True only when the night-mode bits equal UI_MODE_NIGHT_NO, so for a night or undefined mode
    // the status bar gets light icons.
    val isLightContentColor = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
    val window = window
    // Without this flag the window does not draw the bar background, and statusBarColor has no
    // effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = getColor(R.color.status_bar_background_color)

    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLightContentColor
}

fun Activity.setTransparentSystemBars() {
    // Content then draws behind both bars, so layouts must apply insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT

    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = true
        isAppearanceLightNavigationBars = true
    }
}

/**
 * Sets or clears the bits, then reassigns attributes so the window applies the change.
 */
private fun Window.setWindowFlag(bits: Int, on: Boolean) {
    val winParams = attributes
    if (on) {
        winParams.flags = winParams.flags or bits
    } else {
        winParams.flags = winParams.flags and bits.inv()
    }
    attributes = winParams
}

fun Activity.overrideActivityTransitionCompat(
    overrideType: Int = 0,
    enterAnim: Int = 0,
    exitAnim: Int = 0,
    backgroundColor: Int = Color.TRANSPARENT
) {
    // Below API 34, overrideType and backgroundColor are ignored and only the animations apply.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(overrideType, enterAnim, exitAnim, backgroundColor)
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(enterAnim, exitAnim)
    }
}

fun AppCompatActivity.isFragmentVisible(tag: String): Boolean {
    val fragmentManager = supportFragmentManager
    // Checks only that the manager holds a fragment with this tag, not whether it is shown.
    return fragmentManager.findFragmentByTag(tag) != null
}
