/*
 * Copies a cancellation reason response into its domain model field by field, with no defaults or
 * conversion.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain
import ua.midanor.b2b.feature_orders_kmm.source.response.CancellationReasonResponse

fun CancellationReasonResponse.toCancellationReasonDomain(): CancellationReasonDomain {
    return CancellationReasonDomain(
        id = id,
        message = message,
        text = text
    )
}
