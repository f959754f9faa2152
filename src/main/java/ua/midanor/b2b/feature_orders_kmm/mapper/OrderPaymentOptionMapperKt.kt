/*
 * Copies a payment option response field by field into its domain model, with no defaults or
 * conversion.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.feature_orders_kmm.models.common.OrderPaymentOptionDomain
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderPaymentOptionDTO

fun OrderPaymentOptionDTO.toDomain(): OrderPaymentOptionDomain = OrderPaymentOptionDomain(
    id = id,
    name = name,
    imageUrl = imageUrl,
    type = type
)
