/*
 * Maps order status DTOs to OrderStatusDomain. The domain type is derived from the numeric status
 * id only when the DTO's type string is DEFAULT.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain.Type.ACCEPTED
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain.Type.CANCELED
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain.Type.CUSTOM
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain.Type.DONE
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain.Type.NEW
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain.Type.PAID
import ua.midanor.b2b.feature_orders_kmm.source.dto.OrderStatusDTO

/**
 * Unlike the short status mapping, this one takes titlePlural from the DTO.
 */
internal fun OrderStatusDTO.toStatusDomain(): OrderStatusDomain {
    return OrderStatusDomain(
        id = id,
        type = id.fromStatusIdToStatusType(type),
        title = title,
        titlePlural = titlePlural,
        count = count
    )
}

// Only default statuses are resolved by id; any other type is custom.
internal fun Long.fromStatusIdToStatusType(type: String): OrderStatusDomain.Type {
    // The comparison ignores case, so "default" also counts as a default status.
    if (!type.equals("DEFAULT", true)) return CUSTOM

    // Example: a default status with id 2, or with any id other than 0, 1, 3 or 4, maps to PAID.
    return when (this) {
        0L -> NEW
        1L -> ACCEPTED
        3L -> DONE
        4L -> CANCELED
        else -> PAID
    }
}
