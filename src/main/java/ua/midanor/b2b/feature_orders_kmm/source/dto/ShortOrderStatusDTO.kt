/*
 * Serializable order status summary; count falls back to -1 when absent.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShortOrderStatusDTO(
    val id: Long,
    val title: String,
    val count: Int = -1,
    val type: String
)
