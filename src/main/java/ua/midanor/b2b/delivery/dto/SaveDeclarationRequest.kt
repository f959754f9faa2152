/*
 * Serializable request to save a declaration ID and phone for an order's delivery option.
 */
package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four snake_case JSON keys are required because none has a default.
 */
@Serializable
class SaveDeclarationRequest(
    @SerialName("order_id") val orderId: Long,
    @SerialName("delivery_option_id") val deliveryOptionId: Int,
    @SerialName("declaration_id") val declarationId: String,
    @SerialName("phone") val phone: String,
)
