/*
 * Parcelable holder for the offer links, the popup flag and the accept date; every field defaults
 * to an empty string or false.
 */
package ua.midanor.b2b.feature.base_package.offer.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferInfo(
    val basePackageLink: String = "",
    val offerLink: String = "",
    val supportLink: String = "",
    val showPopup: Boolean = false,
    val lastAcceptDate: String = "",
) : Parcelable
