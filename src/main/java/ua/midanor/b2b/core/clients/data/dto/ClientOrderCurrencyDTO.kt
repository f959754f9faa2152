/*
 * Serializable holder for a currency's name and code, both nullable.
 */
package ua.midanor.b2b.core.clients.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClientOrderCurrencyDTO(
    val name: String?,
    val code: String?
)
