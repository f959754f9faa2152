@file:JvmName("PaymentOptionTypeKt")

package ua.midanor.b2b.feature_orders_kmm.models

// Unknown or missing values fall back to EVO_PAY
fun mapPaymentTypeFromString(value: String?): PaymentOptionType {
    // Match is exact and case-sensitive; with duplicate values, the first declared entry wins.
    return PaymentOptionType.entries.find { it.value == value } ?: PaymentOptionType.EVO_PAY
}
