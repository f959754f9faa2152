/*
 * View contract of the invoice list: a full loader, a progress-only loader and a bottom loader,
 * paid and unpaid lists each with a firstLoad flag, saved cards, the finance phone, and
 * user-action URLs for adding a card or paying with one.
 */
package com.zenrotia.ui.payments.invoice

import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel

interface InvoiceListView {
    fun showProgress()
    fun showProgressOnly()
    fun hideProgress()
    fun showBottomLoad()
    fun hideBottomLoad()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showInvoicesPaid(invoices: ArrayList<InvoiceModel>?, firstLoad: Boolean)
    fun showInvoicesUnPaid(invoices: ArrayList<InvoiceModel>?, firstLoad: Boolean)
    fun showPaymentCards(result: GetPaymentCardsModel?)
    fun onFinancePhone(finance_phone: String?)
    fun onAddPaymentCardUrl(user_action_url: String?)
    fun onPayPaymentCardUrl(user_action_url: String?)
    fun showAnotherPayWay(invoice_id: Long)
}
