/*
 * Regular-payment presenter contract: load it, remove it with a RegularPaymentRequest, and handle
 * a failure.
 */
package com.zenrotia.ui.payments.regularpayment

import com.zenrotia.data.model.network.payments.RegularPaymentRequest

interface IRegularPaymentPresenter {
    fun getRegularPayment()
    fun removeRegularPayment(regularPaymentRequest: RegularPaymentRequest)
    fun handleError(throwable: Throwable)
}
