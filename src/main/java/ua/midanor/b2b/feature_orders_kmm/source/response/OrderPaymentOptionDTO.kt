/*
 * Holds one decoded payment option; absent JSON fields take their defaults, and the key image_url
 * fills imageUrl.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderPaymentOptionDTO(
    val id: Long = 0,
    val name: String? = "",
    @SerialName("image_url")
    val imageUrl: String? = "",
    val type: String? = ""
)
