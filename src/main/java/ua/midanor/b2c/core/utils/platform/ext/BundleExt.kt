/*
 * Reads Bundle values back as a string map, enums and Serializable objects. An enum is stored as
 * its ordinal, and a null enum is stored as -1, so putEnum and getEnum must be used as a pair.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Keeps only the keys whose getString result is non-null, so entries holding non-string values are
 * dropped.
 */
fun Bundle.toMap(): Map<String, String> =
    keySet().mapNotNull { key -> getString(key)?.let { key to it } }.toMap()

inline fun <reified T : Enum<T>> Bundle.getEnum(key: String): T? {
    // A missing key reads as 0 and returns the first constant; a stored -1 or an out-of-range
    // ordinal returns null.
    return enumValues<T>().getOrNull(getInt(key))
}

/**
 * With three constants, putEnum(key, null) stores -1, getOrNull(-1) is null, and the default is
 * returned.
 */
inline fun <reified T : Enum<T>> Bundle.getEnum(key: String, default: T): T =
    enumValues<T>().getOrNull(getInt(key, -1)) ?: default

fun <T : Enum<T>> Bundle.putEnum(key: String, value: T?) {
    putInt(key, value?.ordinal ?: -1)
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
}
