/*
 * Invoices screen contract: progress, a no-network state and errors by resource id or text.
 */
package com.zenrotia.ui.payments.invoice

interface InvoicesView {
    fun showProgress()
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
}
