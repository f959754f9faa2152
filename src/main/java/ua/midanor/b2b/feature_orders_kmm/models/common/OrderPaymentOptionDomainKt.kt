/*
 * Classifies a payment option by comparing its nullable type with the same codes PaymentOptionType
 * uses; a null or unmatched type makes both checks false.
 */
@file:JvmName("OrderPaymentOptionDomainKt")

package ua.midanor.b2b.feature_orders_kmm.models.common

fun OrderPaymentOptionDomain.isPromPaymentOption(): Boolean {
    return type == PROM_PAYMENT_OPTION_TYPE
}

fun OrderPaymentOptionDomain.isPromPaymentPartsOption(): Boolean {
    return type == PROM_PAYMENT_PARTS_OPTION_TYPE
}

private const val PROM_PAYMENT_OPTION_TYPE = "evopay"
private const val PROM_PAYMENT_PARTS_OPTION_TYPE = "rpay_parts"
