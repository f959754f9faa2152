/*
 * Sealed action hierarchy whose only case, Init, carries an OrderDiscountPayload.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload

sealed class OrderDiscountAction {
    data class Init(val payload: OrderDiscountPayload): OrderDiscountAction()
}
