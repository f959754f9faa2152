/*
 * This is a plain class, not a data class, so instances compare by identity; its type string is
 * checked by isPromPaymentOption and isPromPaymentPartsOption.
 */
package ua.midanor.b2b.feature_orders_kmm.models.common

class OrderPaymentOptionDomain(
    val id: Long = 0,
    val name: String? = "",
    val imageUrl: String? = "",
    val type: String? = ""
)
