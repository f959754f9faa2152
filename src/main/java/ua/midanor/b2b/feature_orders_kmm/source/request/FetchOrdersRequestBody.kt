package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the orders list request. A status outside 0..6 is a custom status and is sent with
 * type "custom".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class FetchOrdersRequestBody(
    @SerialName("page") val page: Int,
    @SerialName("status") val status: Long?,
    @SerialName("search_term") val query: String,
    @SerialName("per_page") val limit: Int,
    @SerialName("date_start") val dateStart: String,
    @SerialName("date_end") val dateEnd: String,
    @EncodeDefault
    @SerialName("type") val type: String? = if (status != null && status !in 0..6) "custom" else null,
)
