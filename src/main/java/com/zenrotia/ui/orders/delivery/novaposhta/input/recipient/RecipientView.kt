/*
 * Recipient screen contract: progress, no-network and error display, plus onNote with a boolean
 * status.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.recipient

interface RecipientView {
    fun hideProgress()
    fun noNetwork()
    fun onNote(status: Boolean)
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
}
