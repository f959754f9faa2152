/*
 * Serializable special offer pairing optional service details with an optional expiry date string.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SpecialOfferDTO(
    val service: SpecialOfferDetailsDTO?,
    val expireDate: String?
)
