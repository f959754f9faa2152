/*
 * Reads a typed Parcelable from a Bundle by key, using the reified type.
 */
package ua.midanor.b2c.gallery.utils

import android.os.Bundle
import android.os.Parcelable

@Suppress("DEPRECATION") // Uses the deprecated getParcelable(String) overload
internal inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return getParcelable(key)
}
