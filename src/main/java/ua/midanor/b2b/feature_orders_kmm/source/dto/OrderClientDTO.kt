/*
 * Holds an order's client for kotlinx.serialization, mapping snake_case name keys to properties;
 * only id is non-null.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderClientDTO(
    val id: Long,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    val phone: String?
)
