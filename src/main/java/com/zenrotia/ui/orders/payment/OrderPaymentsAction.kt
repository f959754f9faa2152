/*
 * One-shot outcomes the payment-option view model sends its screen: an error message, no network,
 * or a chosen option.
 */
package com.zenrotia.ui.orders.payment

import com.zenrotia.data.model.network.orders.PaymentOptionModel

sealed class OrderPaymentsAction {
    data class Error(val message: String) : OrderPaymentsAction()

    data class ChangePaymentOptionAndSendAnalytics(
        val option: PaymentOptionModel,
        val orderId: Long
    ) : OrderPaymentsAction()

    object NoNetworkError : OrderPaymentsAction()
}
