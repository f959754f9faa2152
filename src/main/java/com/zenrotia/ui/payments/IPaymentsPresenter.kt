/*
 * Declares what a payments presenter offers: loading balances, tariff packages, cards, invoices,
 * the finance phone and offers, and adding a card, creating invoices and paying. It fixes only the
 * signatures and default arguments; the behavior comes from implementations.
 */
package com.zenrotia.ui.payments

import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse

interface IPaymentsPresenter {

    fun addPaymentCard(isRepeatingPay: Boolean = false)

    fun handleError(throwable: Throwable): Pair<Int, String>

    fun convertInvoiceModel(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?): InvoiceModel?

    fun getBalances()

    fun getProsaleBalances()

    fun getTariffPackages()

    fun getPaymentCards()

    fun getInvoices()

    fun getFinancePhone()

    fun getPackageOffers()

    /**
     * card_id defaults to -1, not null. selectedProSale is typed Any?, so implementations must
     * check what they receive.
     */
    fun makeInvoiceAndPay(
        selectedProSale: Any?,
        card_id: Int? = -1,
        flowPay: Boolean = true,
        isAddFinancePhone: Boolean = false,
        type: String? = null,
        repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel? = null
    )

    /**
     * Needs an existing invoice_id, unlike makeInvoiceAndPay, which takes none.
     */
    fun makePay(
        invoice_id: Long,
        card_id: Int? = -1,
        invoiceModel: InvoiceModel? = null,
        isRepeatingPay: Boolean = false
    )

    fun getRegularPayment()

}
