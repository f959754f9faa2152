package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Serializable

/**
 * Shipment state returned by shipment_info. declarationID is set by the app to the requested
 * waybill number.
 */
@Serializable
data class DeliveryInfoModel(
    val declarationID: String? = null,
    val status: String? = null,
    val full_sender_address: String? = null,
    val full_recipient_address: String? = null,
    val recipient_phone: String? = null,
    val send_date: String? = null,
    val delivery_payer: String? = null,
    val declared_cost: Float? = null,
    val delivery_price: Float? = null,
)
