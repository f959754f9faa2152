/*
 * Decodes a reply whose required history key lists HistoryDTO entries.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.Serializable
import ua.midanor.b2b.feature_orders_kmm.source.dto.HistoryDTO

@Serializable
data class OrderHistoryResponse(
    val history: List<HistoryDTO>
)
