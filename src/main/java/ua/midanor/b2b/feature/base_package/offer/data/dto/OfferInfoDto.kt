/*
 * Holds offer and support links, a popup flag and a last-accept date decoded from snake_case JSON
 * keys.
 */
package ua.midanor.b2b.feature.base_package.offer.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable without a default, so JSON nulls decode, but a missing key fails
 * unless the Json instance treats absent fields as null.
 */
@Serializable
data class OfferInfoDto(
    @SerialName("base_package_link") val basePackageLink: String?,
    @SerialName("offer_link") val offerLink: String?,
    @SerialName("support_link") val supportLink: String?,
    @SerialName("should_show_popup") val showPopup: Boolean?,
    @SerialName("last_accept_date") val lastAcceptDate: String?,
)
