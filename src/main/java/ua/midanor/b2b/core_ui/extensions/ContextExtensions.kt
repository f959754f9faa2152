/*
 * Small Context helpers for compat resources, toasts, clipboard copy, vibration and reading the
 * device's Android ID, each calling the matching Android system service or compat API directly.
 */
package ua.midanor.b2b.core_ui.extensions

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Context.getCompatDrawable(idDrawable: Int): Drawable? = ContextCompat.getDrawable(this, idDrawable)

fun Context.getCompatColor(idColor: Int) = ContextCompat.getColor(this, idColor)

fun Context.toast(message: String, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}

fun Context.toast(@StringRes message: Int, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Null text is ignored, and if the clipboard service is unavailable nothing is copied.
 */
fun Context.copyTextToClipboard(text: String?) {
    if (text == null) return
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip = ClipData.newPlainText(COPY_TEXT, text)
    clipboard?.setPrimaryClip(clip)
}

fun Context.vibrate(milliseconds: Long = 250) {
    val v = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
    // From Android Q a one-shot VibrationEffect is used with amplitude 1, the weakest level; older
    // versions use the plain duration call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        v.vibrate(VibrationEffect.createOneShot(milliseconds, 1))
    } else {
        v.vibrate(milliseconds)
    }
}

@SuppressLint("HardwareIds")
fun Context.getAndroidId() = try {
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)!!
} catch (e: Exception) {
    "NoAndroidId"
}

private const val COPY_TEXT = "copy_text"
