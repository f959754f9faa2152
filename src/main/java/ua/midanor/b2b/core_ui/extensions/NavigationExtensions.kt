/*
 * Passes a Parcelable result through an Intent extra keyed by the value's class name, so the
 * sender and the reader must use the same reified type T. handleResult reads the extra only when
 * the result code is RESULT_OK.
 */
package ua.midanor.b2b.core_ui.extensions

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult

inline fun <reified T : Parcelable> ActivityResult.handleResult(doOnResult: (T) -> Unit) {
    if (resultCode != Activity.RESULT_OK) return
    data?.let { intent ->
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above uses the typed overload; older versions use the untyped one.
            intent.getParcelableExtra(T::class.java.name, T::class.java)
        } else {
            intent.getParcelableExtra<T>(T::class.java.name)
        }
        result?.let { doOnResult.invoke(it) }
    }
}

inline fun <reified T : Parcelable> Intent.putResult(result: T): Intent {
    putExtra(T::class.java.name, result)
    return this
}

inline fun <reified T : Parcelable> resultIntent(result: T): Intent {
    return Intent().putExtra(T::class.java.name, result)
}
