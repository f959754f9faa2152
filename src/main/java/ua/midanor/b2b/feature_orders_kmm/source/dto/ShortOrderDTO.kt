/*
 * Models a short order record decoded with kotlinx.serialization, mapping the snake_case keys
 * client_notes and client_call_back onto Kotlin property names.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties have no defaults, so under default Json settings each key must still appear
 * in the input, possibly as null.
 */
@Serializable
data class ShortOrderDTO(
    val id: Long,
    val date: Long,
    val note: String?,
    val source: String?,
    @SerialName("client_notes") val clientNotes: String?,
    @SerialName("client_call_back") val clientCallBack: Boolean,
    val cart: OrderCartDTO?,
    val status: ShortOrderStatusDTO,
    val delivery: OrderDeliveryDTO?,
    val client: OrderClientDTO?,
    val payment: OrderPaymentDTO?,
)
