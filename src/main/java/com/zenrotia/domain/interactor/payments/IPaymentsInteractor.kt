/*
 * Declares the payment calls as RxJava Singles, each giving one response or one error. They cover
 * balances, invoice lists and pages, package and tariff offers, the regular payment, payment types
 * per invoice, the finance phone, saved cards and paying. verifyFinancePhone takes a phone and
 * confirmFinancePhone a code, and both return FinancePhoneResponse like getFinancePhone. Adding,
 * deleting and editing a card, and makePay, all return AddPaymentCardResponse.
 */
package com.zenrotia.domain.interactor.payments

import com.zenrotia.data.model.network.payments.BalancesProsaleResponse
import com.zenrotia.data.model.network.payments.BalancesResponse
import com.zenrotia.data.model.network.payments.InvoicesPaginationModel
import com.zenrotia.data.model.network.payments.InvoicesResponse
import com.zenrotia.data.model.network.payments.PackageOffersResponse
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RegularPaymentResponse
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.ui.payWay.models.AddPaymentCardResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.FinancePhoneResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsResponse
import com.zenrotia.ui.payWay.models.PaymentTypesModel

import io.reactivex.Single

interface IPaymentsInteractor {
    fun getBalances(): Single<BalancesResponse>
    fun getProsaleBalances(): Single<BalancesProsaleResponse>
    fun getInvoices(): Single<InvoicesResponse>

    /**
     * Next page of paid invoices; reset starts again from page 1.
     */
    fun getInvoicesPaid(reset: Boolean): Single<InvoicesPaginationModel>

    /**
     * Next page of unpaid invoices; reset starts again from page 1.
     */
    fun getInvoicesUnPaid(reset: Boolean): Single<InvoicesPaginationModel>
    fun getPackageOffers(): Single<PackageOffersResponse>
    fun getTariffPackages(): Single<TariffPackagesResponse>
    fun getRegularPayment(): Single<RegularPaymentResponse>
    fun removeRegularPayment(regularPaymentRequest: RegularPaymentRequest): Single<RegularPaymentResponse>
    fun getPaymentTypesForInvoice(invoice: Long): Single<PaymentTypesModel>
    /**
     * The map's values are non-null, unlike makeInvoiceAndPay, whose map allows null values.
     */
    fun changePaymentTypeForInvoice(map: HashMap<String, Any>): Single<CreateInvoiceResponse>
    fun getFinancePhone(): Single<FinancePhoneResponse>
    fun getPaymentCards(): Single<GetPaymentCardsResponse>
    fun verifyFinancePhone(phone: String): Single<FinancePhoneResponse>
    fun confirmFinancePhone(code: String): Single<FinancePhoneResponse>
    fun addPaymentCard(): Single<AddPaymentCardResponse>
    /**
     * Card ids are Int here, while invoice ids in this interface are Long.
     */
    fun deletePaymentCard(id: Int): Single<AddPaymentCardResponse>
    /**
     * alias is nullable, and primary and alias are passed together in one call.
     */
    fun editPaymentCard(id: Int, primary: Boolean, alias: String?): Single<AddPaymentCardResponse>

    /**
     * Pays the invoice with the card; a null or -1 card_id lets the server choose.
     */
    fun makePay(invoice_id: Long, card_id: Int?): Single<AddPaymentCardResponse>
    /**
     * Returns the same CreateInvoiceResponse as changePaymentTypeForInvoice.
     */
    fun makeInvoiceAndPay(temp: HashMap<String, Any?>): Single<CreateInvoiceResponse>
}
