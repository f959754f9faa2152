/*
 * Pairs an invoice number with a payment type name, both defaulted.
 */
package com.zenrotia.ui.payWay.models

class ChangePaymentTypeRequest(
    val invoice: Long = 0L,
    val payment_type: String = ""
)
