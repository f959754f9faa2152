/*
 * Lists payment and order states, each tied to a string name that is spelled differently from the
 * constant itself.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

enum class EvoStatusDTO(val stringName: String) {
    CREATED("order_created"),
    FAILURE("failure"),
    PAID("paid"),
    PAID_ADVANCE_AMOUNT("paid_advance_amount"),
    FAILURE_ADVANCE_PURCHASE("failure_advance_purchase"),
    /**
     * Combined states join two words with an ampersand, as in paid&sent.
     */
    PAID_AND_SENT("paid&sent"),
    PAID_AND_DELIVERED("paid&delivered"),
    PAID_AND_STALE("paid&stale"),
    PAID_AND_PICKED_UP("paid&picked_up"),
    PAID_REJECTED("paid&rejected"),
    /**
     * PAID_RETURNED joins its words with an underscore, not an ampersand.
     */
    PAID_RETURNED("paid_returned"),
    CREDIT("credit"),
    REFUND("refund"),
    UNPAID("unpaid"),
    EXPIRED("expired"),
    REFUND_INIT("refund_init"),
    CANCELLED("cancelled")
}
