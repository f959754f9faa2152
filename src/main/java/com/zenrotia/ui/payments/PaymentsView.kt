/*
 * Declares what the payments screen must offer its presenter. Each data area (invoices, balances,
 * package offers, tariff packages and pro-sale balances) has its own progress show/hide pair, a
 * result method and an error method taking an already-handled message. This lets each section
 * report loading and failure on its own. The remaining methods open payment flows or report that
 * there is no network.
 */
package com.zenrotia.ui.payments

import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.data.model.network.payments.BalanceProsaleModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.PackageOfferModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import java.util.ArrayList

interface PaymentsView {
    fun showProgress()
    fun hideProgress()

    /**
     * One overload takes a string resource id and the other takes a ready message that may be
     * null.
     */
    fun showError(resId: Int)
    fun showError(text: String?)

    fun showProgressInvoice()
    fun hideProgressInvoice()
    /**
     * total_invoices arrives separately from the list and is not derived from its size.
     */
    fun showInvoices(invoices: ArrayList<InvoiceModel>, total_invoices: Long)
    fun showErrorInvoices(handleError: String?)
    fun showPaymentCards(result: GetPaymentCardsModel?)

    fun showProgressBalance()
    fun hideProgressBalance()
    fun showBalances(result: ArrayList<BalanceModel>)
    fun showErrorBalances(handleError: String?)

    fun showProgressPackage()
    fun hideProgressPackage()
    fun showPackageOffers(result: ArrayList<PackageOfferModel>)
    fun showErrorPackageOffers(handleError: String?)

    fun showProgressTariff()
    fun hideProgressTariff()
    fun showTariffPackages(tariffPackagesResponse: TariffPackagesResponse?)
    fun showErrorTariffPackages(handleError: String?)

    fun showProsaleProgressBalance()
    fun hideProsaleProgressBalance()
    fun showProsaleBalances(result: BalanceProsaleModel?)
    fun showErrorProsaleBalances(handleError: String?)

    fun showAnotherPayWay(invoice_id: Long, invoiceModel: InvoiceModel?)
    /**
     * Both URL callbacks pass a nullable URL together with isRepeatingPay, so the view must cope
     * with a null URL.
     */
    fun onAddPaymentCardUrl(user_action_url: String?, isRepeatingPay: Boolean)
    fun onPayPaymentCardUrl(user_action_url: String?, isRepeatingPay: Boolean)
    fun onFinancePhone(finance_phone: String?)
    fun onOpenPayActivity(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?, isAddFinancePhone: Boolean)
    fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?)
    fun noNetwork()
}
