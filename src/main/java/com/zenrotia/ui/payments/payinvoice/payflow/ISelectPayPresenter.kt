package com.zenrotia.ui.payments.payinvoice.payflow

import com.zenrotia.ui.payWay.models.ChangePaymentTypeRequest

interface ISelectPayPresenter {
    fun changePaymentTypeForInvoice(changePaymentTypeRequest: ChangePaymentTypeRequest, map: HashMap<String, Any>)
    fun getPaymentTypesForInvoice(invoice: Long)
    fun getFinancePhone()
    fun getPaymentCards()
    fun makePay(invoice_id: Long, card_id: Int? = -1)
    fun addPaymentCard()

    /**
     * Returns the HTTP code of the failure, -1 when there is none.
     */
    fun handleError(throwable: Throwable): Int
}
