/*
 * Nullable readers for Intent extras: a sentinel default turns a missing number into null, and
 * parcelables use the typed lookup from SDK 33 on.
 */
package ua.midanor.b2b.core.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

fun Intent.getLongExtra(key: String): Long? {
    val result = getLongExtra(key, Long.MIN_VALUE)
    // An extra that really holds Long.MIN_VALUE also comes back as null.
    return if (result == Long.MIN_VALUE) null else result
}

fun Intent.getDoubleExtra(key: String): Double? {
    val result = getDoubleExtra(key, Double.MIN_VALUE)
    return if (result == Double.MIN_VALUE) null else result
}

inline fun <reified T: Parcelable> Intent.getParcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key)
}
