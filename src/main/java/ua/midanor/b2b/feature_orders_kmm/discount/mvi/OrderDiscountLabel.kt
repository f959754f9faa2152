/*
 * Defines the one-off events the order-discount flow emits: a successful apply carrying its
 * result, or an error text.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import ua.midanor.b2b.feature_orders_kmm.discount.model.SetOrderDiscountResult

sealed class OrderDiscountLabel {
    data class ApplyDiscountSuccess(val result: SetOrderDiscountResult) : OrderDiscountLabel()
    data class ShowError(val msg: String) : OrderDiscountLabel()
}
