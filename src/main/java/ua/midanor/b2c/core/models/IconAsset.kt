/*
 * Parcelable pair of icon URLs, where the dark variant may be absent.
 */
package ua.midanor.b2c.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconAsset(
    val iconUrl: String,
    val darkIconUrl: String?,
): Parcelable
