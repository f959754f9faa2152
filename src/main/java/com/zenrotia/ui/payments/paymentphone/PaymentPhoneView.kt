/*
 * Payment-phone screen contract: progress, a no-network state and errors by resource id or text.
 */
package com.zenrotia.ui.payments.paymentphone

interface PaymentPhoneView {
    fun showProgress()
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
}
