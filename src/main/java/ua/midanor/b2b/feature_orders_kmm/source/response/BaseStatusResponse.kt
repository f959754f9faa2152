/*
 * Models a JSON reply that carries only a status string and a nullable error message.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseStatusResponse(
    @SerialName("status")
    val status: String,
    @SerialName("error")
    val error: String?
)
