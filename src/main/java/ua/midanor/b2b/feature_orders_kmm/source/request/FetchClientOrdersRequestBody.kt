package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the orders list request filtered by one client.
 */
@Serializable
internal data class FetchClientOrdersRequestBody(
    @SerialName("page") val page: Int,
    @SerialName("client_id") val clientId: Long,
    @SerialName("per_page") val limit: Int,
)
