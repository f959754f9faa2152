/*
 * Carries a product's title and image, both required when decoded.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProductItemDTO(
    val title: String,
    val image: String
)
