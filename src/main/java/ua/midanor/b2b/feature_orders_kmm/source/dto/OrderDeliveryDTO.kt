/*
 * Carries an order's delivery address, delivery type name and promotion as decoded from JSON.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderDetailsResponse.PsPromotionDTO

/**
 * All three fields accept a JSON null; the key type_name fills deliveryName.
 */
@Serializable
data class OrderDeliveryDTO(
    val address: String?,
    @SerialName("type_name")
    val deliveryName: String?,
    @SerialName("ps_promotion")
    val psPromotion: PsPromotionDTO?,
)
