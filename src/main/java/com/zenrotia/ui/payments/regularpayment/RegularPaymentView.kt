/*
 * Regular-payment view contract: progress, no-network and errors, plus the
 * RepeatingPaymentDetailsModel, possibly null, both when loaded and after removal.
 */
package com.zenrotia.ui.payments.regularpayment

import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel

interface RegularPaymentView {
    fun showProgress()
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?)
    fun onRemoveRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?)
}
