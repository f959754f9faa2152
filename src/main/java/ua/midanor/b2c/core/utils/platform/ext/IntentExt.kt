/*
 * Carries a string map inside an Intent as a nested Bundle and reads Serializable extras with the
 * API-level-appropriate getter.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.content.Intent
import android.os.Build
import java.io.Serializable

fun Intent.putMapExtra(key: String, map: Map<String, String>): Intent =
    putExtra(key, map.toBundle())

/**
 * Returns null when no Bundle is stored under the key, and drops any values that are not strings.
 */
fun Intent.getMapExtra(key: String): Map<String, String>? =
    getBundleExtra(key)?.toMap()

inline fun <reified T : Serializable> Intent.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as? T
    }
}
