package ua.midanor.b2b.core.clients.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One client as the clients API sends it; snake_case wire keys, everything but the id may be null.
 */
@Serializable
data class ClientDTO(
    val id: Long,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val note: String? = null,
    @SerialName("orders_count") val ordersCount: Int? = null,
    @SerialName("orders_sum") val ordersSum: ClientOrdersSumDTO? = null,
    val rating: ClientRatingDTO? = null,
)
