/*
 * Writes error messages to Android's log under one fixed tag.
 */
package ua.midanor.b2b.core_network

import android.util.Log

object Logger {

    fun logE(message: String) {
        Log.e("MyLogger", message)
    }
}
