/*
 * Error-level logcat helpers, all under tag "Error"; a null message prints as the text null.
 */
package ua.midanor.b2b.core.extensions

import android.util.Log

fun Throwable.logError() {
    Log.e("Error", message.toString())
}

fun Exception.logError() {
    Log.e("Error", message.toString())
}

fun String.log() {
    Log.e("Error", this)
}
