/*
 * Wraps Android resource lookups, locale-aware string loading, Activity lookup, permission checks,
 * clipboard copying and vibration as Context and Activity extensions. The localized string helpers
 * each build a fresh context through createLocalizedContext, so their strings follow the current
 * default Locale. The keyboard helpers reach their Activity by walking the ContextWrapper chain,
 * as currentActivity does; findActivity walks the same chain but throws instead of returning null.
 */
package ua.midanor.b2c.ui.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Vibrator
import android.view.View

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.util.Locale

import ua.midanor.b2c.core.utils.platform.ext.toast
import ua.midanor.b2c.ui.R

/**
 * The color argument is a resource id, which color() turns into an ARGB int before the filter is
 * built; SRC_ATOP tints only where the drawable already has pixels.
 */
fun Context.colorFilter(
    @ColorRes color: Int,
    mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP,
) = PorterDuffColorFilter(color(color), mode)

fun Context.color(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.drawable(@DrawableRes drawable: Int) = ContextCompat.getDrawable(this, drawable)

fun Context.bitmap(@DrawableRes bitmapResId: Int) =
    BitmapFactory.decodeResource(resources, bitmapResId)

/**
 * Returns pixels as a float scaled by display density, so 8dp at density 2.0 gives 16f.
 */
fun Context.dimen(@DimenRes dimenId: Int) = resources.getDimension(dimenId)

fun Context.getStringLocalized(@StringRes stringRes: Int) =
    createLocalizedContext().resources.getString(stringRes)

fun Context.getStringArrayLocalized(@ArrayRes stringArray: Int) =
    createLocalizedContext().resources.getStringArray(stringArray)

fun Context.getStringLocalized(@StringRes stringRes: Int, vararg formatArgs: Any) =
    createLocalizedContext().resources.getString(stringRes, *formatArgs)

fun Context.getQuantityString(@PluralsRes stringRes: Int, quantity: Int, vararg formatArgs: Any): String =
    createLocalizedContext().resources.getQuantityString(stringRes, quantity, *formatArgs)

/**
 * Copies the configuration instead of editing it in place, so the receiver's own resources keep
 * their locale; each call builds a new context, and every localized lookup pays that cost.
 */
fun Context.createLocalizedContext(): Context {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale.getDefault())
    return createConfigurationContext(configuration)
}


fun Context.showSoftKeyboard(view: View) = currentActivity?.showSoftKeyboard(view as View?)

fun Context.hideSoftKeyboard(view: View) = currentActivity?.hideSoftKeyboard(view as View?)

@Deprecated("Use Context.findActivity() instead")
val Context.currentActivity: Activity?
    get() = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.currentActivity
        else -> null
    }

/**
 * Unwraps baseContext until it meets an Activity; reaching a context that is not a ContextWrapper
 * ends the loop and throws.
 */
fun Context.findActivity(): Activity {
    var currentContext = this
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    throw IllegalStateException("No Activity found")
}

fun Context.colorStateList(@ColorRes color: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, color)

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Activity.requestPermission(array: Array<String>, requestCode: Int): Unit =
    ActivityCompat.requestPermissions(this, array, requestCode)

/**
 * Always returns true; the toast appears only up to API 32, because Android 13 and later show
 * their own copy confirmation.
 */
fun Context.copyTextClipboard(title: String = "key", text: String): Boolean {
    val clipManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(title, text)
    clipManager.setPrimaryClip(clip)
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) toast(R.string.copied_to_clipboard)
    return true
}

/**
 * Uses the deprecated duration-only vibrate call, in milliseconds, on every API level; the lint
 * check for the VIBRATE permission is suppressed.
 */
@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
fun Context.vibrate(duration: Long = 50L) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(duration)
}
