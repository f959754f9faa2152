/*
 * Holds an order's cart for kotlinx.serialization: an id, product items, and the total, discount
 * and delivery prices, each given as a list.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core_network.models.PriceDTO

/**
 * Each list is nullable, so a null value stays distinct from an empty list.
 */
@Serializable
data class OrderCartDTO(
    val id: Long,
    val items: List<ProductItemDTO>?,
    @SerialName("total_price") val totalPrice: List<PriceDTO>?,
    @SerialName("discount_price") val discountPrice: List<PriceDTO>?,
    @SerialName("delivery_price") val deliveryPrice: List<PriceDTO>?
)
