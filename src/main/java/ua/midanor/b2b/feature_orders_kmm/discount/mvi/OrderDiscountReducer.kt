/*
 * Turns each order-discount message into a new state by copying the message's values over the
 * current state. Fields that a message does not carry are left unchanged. The when is used as an
 * expression over the sealed message class, so every new message subtype needs a branch here. Only
 * UpdateDiscountType resets discountError, and it sets it to an empty string.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class OrderDiscountReducer : Reducer<OrderDiscountState, OrderDiscountMessage> {
    /**
     * No checks or calculations happen here, because the enabled flags and formatted price strings
     * arrive ready-made in the message.
     */
    override fun OrderDiscountState.reduce(msg: OrderDiscountMessage) = when(msg) {
        is OrderDiscountMessage.SetInitialValues -> copy(
            discount = msg.discount,
            orderPriceWithDiscount = msg.orderPriceWithDiscount,
            isAcceptButtonEnabled = msg.isAcceptButtonEnabled,
        )
        is OrderDiscountMessage.UpdateDiscount -> copy(
            discount = msg.discount,
            isAcceptButtonEnabled = msg.isAcceptButtonEnabled,
            orderPriceWithDiscount = msg.orderPriceWithDiscount,
            discountError = msg.discountError,
        )
        is OrderDiscountMessage.UpdateDiscountType -> copy(
            discount = msg.discount,
            discountType = msg.discountType,
            isAcceptButtonEnabled = msg.isAcceptButtonEnabled,
            orderPriceWithDiscount = msg.orderPriceWithDiscount,
            isPriceFieldEnabled = msg.isPriceFieldEnabled,
            discountError = "",
        )
        is OrderDiscountMessage.UpdateLoading -> copy(
            isLoading = msg.isLoading,
        )
    }
}
