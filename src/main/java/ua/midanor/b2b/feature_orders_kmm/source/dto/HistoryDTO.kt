/*
 * Holds one serializable history entry whose author, date and description may each be null.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.Serializable

@Serializable
data class HistoryDTO(
    val author: String?,
    val date: String?,
    val description: String?
)
