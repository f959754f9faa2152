/*
 * Sends error text to Android's Log.e under the given tag.
 */
package ua.midanor.b2b.core_kmm

import android.util.Log

object Logger {

    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
