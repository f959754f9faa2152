/*
 * Serializable currency record whose code and name may each be null.
 */
package ua.midanor.b2b.core_network.models

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyDTO(
    val code: String?,
    val name: String?
)
