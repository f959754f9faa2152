/*
 * Holds three PriceDTO amounts and a product number, mapped field by field by
 * kotlinx.serialization.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core_network.models.PriceDTO

@Serializable
data class ProsaleDTO(
    val price: PriceDTO,
    val discountPrice: PriceDTO,
    val totalPrice: PriceDTO,
    val productNum: Int,
)
