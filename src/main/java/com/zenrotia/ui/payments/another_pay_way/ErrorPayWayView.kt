/*
 * Callbacks a payment-error screen implements for errors, network and progress.
 */
package com.zenrotia.ui.payments.another_pay_way

interface ErrorPayWayView {

    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun hideProgress()
    fun showProgress()

}
