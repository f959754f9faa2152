/*
 * Serializable special-offer details nested in SpecialOfferDTO; every field is required except
 * prosale, which may be null.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core_network.models.PriceDTO

@Serializable
data class SpecialOfferDetailsDTO(
    val id: Long,
    val title: String,
    val offerTotalPrice: PriceDTO,
    val prosale: ProsaleDTO?,
    val core: CoreDTO,
    val hasSameProductNum: Boolean
)
