/*
 * Decodes a JSON reply holding delivery banners.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.feature_orders_kmm.source.dto.DeliveryBannerDTO

/**
 * Key banners fills data; if it is absent, decoding fails (no default).
 */
@Serializable
data class FreeDeliveryBannersResponse(
    @SerialName("banners")
    val data: List<DeliveryBannerDTO>
)
