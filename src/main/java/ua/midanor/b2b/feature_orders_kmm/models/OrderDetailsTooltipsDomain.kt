/*
 * Data class of three independent boolean flags, compared and copied by value.
 */
package ua.midanor.b2b.feature_orders_kmm.models

data class OrderDetailsTooltipsDomain(
    val isShowClientName: Boolean,
    val isShowClientPhone: Boolean,
    val isShowDeliveryAddress: Boolean
)
