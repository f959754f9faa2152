/*
 * Immutable value holding a client id and create-mode flag plus two statuses; only evoStatus must
 * be non-null.
 */
package ua.midanor.b2b.feature_orders_kmm.details.store

import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

data class StartClientScreenConfig(
    val clientId: Long?,
    val isCreateMode: Boolean,
    val status: OrderStatusDomain?,
    val evoStatus: EvoStatusDomain
)
