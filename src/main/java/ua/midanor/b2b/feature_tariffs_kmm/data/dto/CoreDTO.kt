/*
 * Serializable data holder that pairs three PriceDTO amounts (price, discountPrice, totalPrice)
 * with an integer productNum.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core_network.models.PriceDTO

@Serializable
data class CoreDTO(
    val price: PriceDTO,
    val discountPrice: PriceDTO,
    val totalPrice: PriceDTO,
    val productNum: Int
)
