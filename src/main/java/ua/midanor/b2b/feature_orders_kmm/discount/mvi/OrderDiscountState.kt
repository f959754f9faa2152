/*
 * Immutable state of the order discount screen: the entered discount and its type, the discounted
 * price text, error text, and flags for loading and for enabling the price field and accept
 * button.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import ua.midanor.b2b.feature_orders_kmm.discount.model.DiscountType

data class OrderDiscountState(
    val discount: String = "",
    val discountType: DiscountType = DiscountType.SUM,
    val isAcceptButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val orderPriceWithDiscount: String = "",
    val isPriceFieldEnabled: Boolean = true,
    val discountError: String = "",
)
