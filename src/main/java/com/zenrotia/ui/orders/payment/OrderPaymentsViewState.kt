/*
 * Immutable state pairing a loading flag with payment options; defaults are not loading and an
 * empty list.
 */
package com.zenrotia.ui.orders.payment

import com.zenrotia.data.model.network.orders.PaymentOptionModel

data class OrderPaymentsViewState(
    val isLoading: Boolean = false,
    val paymentOptions: List<PaymentOptionModel> = emptyList()
)
