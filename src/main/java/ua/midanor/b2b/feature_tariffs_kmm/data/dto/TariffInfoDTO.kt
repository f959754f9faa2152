/*
 * Serializable tariff-page payload: a banner flag, the current package, an optional special offer
 * and the services.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TariffInfoDTO(
    val showWarningBanner: Boolean,
    val currentPackageInfo: CurrentPackageInfoDTO,
    val specialOffer: SpecialOfferDTO?,
    val services: List<ServiceDTO>
)
