/*
 * User actions on the discount screen, each handled in OrderDiscountExecutor.executeIntent.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import ua.midanor.b2b.feature_orders_kmm.discount.model.DiscountType

sealed class OrderDiscountIntent {
    data class UpdateDiscount(val discount: String) : OrderDiscountIntent()
    /**
     * The final price as typed; the executor derives the discount from it.
     */
    data class UpdatePrice(val price: String) : OrderDiscountIntent()
    data object ApplyDiscount : OrderDiscountIntent()
    data object ClearPrice : OrderDiscountIntent()
    data object ClearDiscount : OrderDiscountIntent()
    data class ChangeDiscountType(val type: DiscountType) : OrderDiscountIntent()
}
