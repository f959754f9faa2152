package com.zenrotia.ui.payments.invoice

interface IInvoiceListPresenter {
    fun loadInvoices(isFirstLoad: Boolean, isPaid: Boolean)
    fun loadInvoicesPaid(isFirstLoad: Boolean)
    fun loadInvoicesUnPaid(isFirstLoad: Boolean)
    fun isLoading(paid: Boolean): Boolean
    fun getFinancePhone()
    fun getPaymentCards()
    fun addPaymentCard()
    fun makePay(invoice_id: Long, card_id: Int? = -1)

    /**
     * Returns the HTTP code of the failure, -1 when there is none.
     */
    fun handleError(throwable: Throwable): Int
}
