/*
 * Serializable, parcelable landing text; JsonMarkupTextMapper reads only its props items, not
 * view.
 */
package ua.midanor.b2c.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("LandingText")
@Serializable
@Parcelize
data class LandingText(
    val view: String,
    val props: Props
) : Parcelable
