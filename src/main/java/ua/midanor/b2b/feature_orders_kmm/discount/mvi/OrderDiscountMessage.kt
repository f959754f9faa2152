/*
 * Lists the messages that the order-discount reducer turns into state changes. Each message
 * carries values that are already computed, so the reducer only copies them.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import ua.midanor.b2b.feature_orders_kmm.discount.model.DiscountType

sealed class OrderDiscountMessage {

    /**
     * Changing the type also replaces the discount, price and button flags, and it sets whether
     * the price field is editable.
     */
    data class UpdateDiscountType(
        val discountType: DiscountType,
        val isAcceptButtonEnabled: Boolean,
        val discount: String,
        val orderPriceWithDiscount: String,
        val isPriceFieldEnabled: Boolean
    ) : OrderDiscountMessage()

    data class UpdateDiscount(
        val discount: String,
        val isAcceptButtonEnabled: Boolean,
        val orderPriceWithDiscount: String,
        val discountError: String
    ) : OrderDiscountMessage()

    data class UpdateLoading(val isLoading: Boolean) : OrderDiscountMessage()

    /**
     * Unlike the update messages, this one leaves discountType, discountError and
     * isPriceFieldEnabled as they were.
     */
    data class SetInitialValues(
        val discount: String,
        val isAcceptButtonEnabled: Boolean,
        val orderPriceWithDiscount: String
    ) : OrderDiscountMessage()
}
