/*
 * Enum pairing each constant with the string code that mapPaymentTypeFromString matches.
 */
package ua.midanor.b2b.feature_orders_kmm.models

enum class PaymentOptionType(val value: String) {
    EVO_PAY("evopay"),
    PAY_IN_PARTS("rpay_parts")
}
