/*
 * Closed set of events: a parameterless Init and a tap carrying the chosen PaymentOptionModel.
 */
package com.zenrotia.ui.orders.payment

import com.zenrotia.data.model.network.orders.PaymentOptionModel

sealed class OrderPaymentsEvent{
    object Init : OrderPaymentsEvent()
    data class OptionClicked(val option: PaymentOptionModel) : OrderPaymentsEvent()
}
