/*
 * Request body naming an order, a delivery option and a save_only flag.
 */
package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each property to its snake_case JSON key.
 */
@Serializable
class CreateDeliveryRequest(
    @SerialName("order_id")
    val orderId: Long,
    @SerialName("delivery_option_id")
    val deliveryOptionId: Int,
    @SerialName("save_only")
    val saveOnly: Boolean
)
