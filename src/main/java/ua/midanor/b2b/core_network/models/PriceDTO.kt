/*
 * Serializable price: a CurrencyDTO paired with its amount as a Double.
 */
package ua.midanor.b2b.core_network.models

import kotlinx.serialization.Serializable

@Serializable
data class PriceDTO(
    val currency: CurrencyDTO,
    val value: Double
)
