/*
 * Parcelable wrapper carrying only a login string, so it can be placed in Android bundles and
 * restored from them.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputPasswordPayload(
    val login: String
): Parcelable
