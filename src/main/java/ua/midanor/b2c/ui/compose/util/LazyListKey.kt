package ua.midanor.b2c.ui.compose.util

import android.os.Parcelable

/**
 * @param [id] should be unique identifier
 */
interface LazyListKey<out T: Any> : Parcelable {
    /**
     * Parcelable so the key can be stored in a Bundle.
     */
    val id: T
    val additionalInfo: String
}
