/*
 * Holds one order status for kotlinx.serialization: the JSON key title_plural fills titlePlural,
 * an absent id decodes as 0, and every other field is required.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusDTO(

    @SerialName("title_plural") val titlePlural: String,
    val title: String,
    val id: Long = 0L,
    val count: Int,
    val selectable: Boolean,
    val type: String,
    val value: String,
)
