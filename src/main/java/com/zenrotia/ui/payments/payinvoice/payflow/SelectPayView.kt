/*
 * View contract of the invoice pay flow: it receives the invoice's payment types, a
 * CreateInvoiceResponse, the saved cards and the finance phone, plus user-action URLs for adding a
 * card or paying by card.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentTypesModel

interface SelectPayView {
    fun showProgress()
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showPaymentTypesForInvoice(paymentTypesModel: PaymentTypesModel)
    fun paymentTypeForInvoice(createInvoiceResponse: CreateInvoiceResponse)
    fun showPaymentCards(result: GetPaymentCardsModel?)
    fun onFinancePhone(finance_phone: String?)
    fun onAddPaymentCardUrl(user_action_url: String?)
    fun onPayPaymentCardUrl(user_action_url: String?)

    /**
     * Paying by card failed on the server: the user is offered another way to pay.
     */
    fun showAnotherPayWay()
}
