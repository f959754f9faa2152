/*
 * Serializable amount paired with its currency; both fields may be null.
 */
package ua.midanor.b2b.core.clients.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClientOrdersSumDTO(
    val currency: ClientOrderCurrencyDTO?,
    val value: Double?
)
