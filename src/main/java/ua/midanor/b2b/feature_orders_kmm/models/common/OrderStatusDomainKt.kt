/*
 * Null-tolerant membership check: a null type is never counted as being in the list.
 */
@file:JvmName("OrderStatusDomainKt")

package ua.midanor.b2b.feature_orders_kmm.models.common

fun OrderStatusDomain.Type?.isAnyOfList(list: List<OrderStatusDomain.Type>): Boolean {
    return if (this == null) {
        false
    } else {
        list.contains(this)
    }
}
