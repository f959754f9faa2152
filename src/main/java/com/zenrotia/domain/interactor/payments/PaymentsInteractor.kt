/*
 * Wraps the payments API as RxJava Singles for balances, invoices, package offers, regular
 * payments, payment cards and the finance phone. Most methods check networkService.isConnected()
 * first and, when offline, return a Single that fails with NoNetworkException without touching the
 * API. Otherwise they call ApiInterface and compose an ExecutorSingleTransformer built from
 * executorService. The two paged invoice methods skip the connectivity check and keep page
 * counters in the instance. Calls for one list must therefore run in order, each after the
 * previous Single succeeds, with reset=true to start again.
 */
package com.zenrotia.domain.interactor.payments

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.payments.BalancesProsaleResponse
import com.zenrotia.data.model.network.payments.BalancesResponse
import com.zenrotia.data.model.network.payments.InvoicesPaginationModel
import com.zenrotia.data.model.network.payments.InvoicesResponse
import com.zenrotia.data.model.network.payments.PackageOffersResponse
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RegularPaymentResponse
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.payWay.models.AddPaymentCardResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.FinancePhoneResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsResponse
import com.zenrotia.ui.payWay.models.PaymentTypesModel

import io.reactivex.Single

import java.util.HashMap

/**
 * The counter fields below hold paging state, so one instance must be shared by every caller of a
 * given invoice list.
 */
class PaymentsInteractor(
    private val apiInterface: ApiInterface,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin,
) : IPaymentsInteractor {

    /**
     * Set to false at the start of each paged invoice call.
     */
    private var catchNoNetwork = false

    /**
     * maxPageUnPaid is the last page the server reported for unpaid invoices, and pageUnPaid is
     * the next page to request. Both start at 1, so the first call always fetches page 1.
     */
    private var maxPageUnPaid = 1
    private var pageUnPaid = 1

    /**
     * These are the paid-list counterparts, kept separate so the two lists page independently.
     */
    private var maxPagePaid = 1
    private var pagePaid = 1

    /**
     * The connectivity check runs when this method is called, not when the Single is subscribed. A
     * Single subscribed later does not check again. The same holds for every method built this
     * way.
     */
    override fun getBalances(): Single<BalancesResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getBalances()
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    override fun getProsaleBalances(): Single<BalancesProsaleResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getProsaleBalances()
                .compose(ExecutorSingleTransformer(executorService))
        }
    }


    /**
     * Always asks for page 1 of "unpaid" and leaves the paging counters untouched. It suits a
     * one-off fetch, not scrolling.
     */
    override fun getInvoices(): Single<InvoicesResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getInvoices(1, "unpaid")
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * With reset=true, both counters go back to 1 before the bound check, so a reset call always
     * fetches page 1. Example: if the server reports lastPage 3, successive calls fetch pages 1, 2
     * and 3, pagePaid ends at 4, and a fourth call returns the end marker with no request.
     */
    override fun getInvoicesPaid(reset: Boolean): Single<InvoicesPaginationModel> {
        if (reset) {
            pagePaid = 1
            maxPagePaid = 1
        }
        catchNoNetwork = false

        // Past the last page: report the end with an empty list
        if (pagePaid > maxPagePaid) {
            return Single.just(InvoicesPaginationModel(true, arrayListOf()))
        }
        // maxPagePaid changes only when the response is a success and carries a result. The
        // invoices line below dereferences result either way. A null result throws inside map, the
        // Single errors, and the page is not advanced.
        return apiInterface.getInvoices(pagePaid, "paid")
            .map { invoicesResponse ->
                if (invoicesResponse.isSuccess()) {
                    if (invoicesResponse.result != null) {
                        maxPagePaid = invoicesResponse.result!!.pagination.lastPage
                    }
                }
                InvoicesPaginationModel(false, invoicesResponse.result!!.invoices)
            }
            .doOnSuccess {
                // Advances only on success, so a failed request is retried on the same page by the
                // next call. A call made before the previous one succeeds requests the same page
                // twice.
                pagePaid++
            }
            .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Same paging scheme as getInvoicesPaid, but with the unpaid counters and the "unpaid" filter.
     */
    override fun getInvoicesUnPaid(reset: Boolean): Single<InvoicesPaginationModel> {
        if (reset) {
            pageUnPaid = 1
            maxPageUnPaid = 1
        }
        catchNoNetwork = false

        // Past the last page: report the end with an empty list
        if (pageUnPaid > maxPageUnPaid) {
            return Single.just(InvoicesPaginationModel(true, arrayListOf()))
        }
        // lastPage from this response bounds the next call's check. Example: lastPage 1 means the
        // second call returns the end marker.
        return apiInterface.getInvoices(pageUnPaid, "unpaid")
            .map { invoicesResponse ->
                if (invoicesResponse.isSuccess()) {
                    if (invoicesResponse.result != null) {
                        maxPageUnPaid = invoicesResponse.result!!.pagination.lastPage
                    }
                }
                InvoicesPaginationModel(false, invoicesResponse.result!!.invoices)
            }
            .doOnSuccess {
                pageUnPaid++
            }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getPackageOffers(): Single<PackageOffersResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getPackageOffersNew()
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    override fun getTariffPackages(): Single<TariffPackagesResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getTariffPackages()
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    override fun getRegularPayment(): Single<RegularPaymentResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getRegularPayment()
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    override fun removeRegularPayment(regularPaymentRequest: RegularPaymentRequest): Single<RegularPaymentResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.removeRegularPayment(regularPaymentRequest)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * The invoice id is passed straight to the API, and the returned payment types apply to that
     * invoice.
     */
    override fun getPaymentTypesForInvoice(invoice: Long): Single<PaymentTypesModel> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getPaymentTypesForInvoice(invoice)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * The caller builds the whole request map, and this method forwards it unchanged.
     */
    override fun changePaymentTypeForInvoice(map: HashMap<String, Any>): Single<CreateInvoiceResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.changePaymentTypeForInvoice(map)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    override fun getFinancePhone(): Single<FinancePhoneResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getFinancePhone()
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    override fun getPaymentCards(): Single<GetPaymentCardsResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.getPaymentCards()
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * The phone number is sent under the key "finance_phone". confirmFinancePhone then sends the
     * code the user received.
     */
    override fun verifyFinancePhone(phone: String): Single<FinancePhoneResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            val map = HashMap<String, String>()
            map["finance_phone"] = phone

            apiInterface.verifyFinancePhone(map)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * The code is sent under the key "code".
     */
    override fun confirmFinancePhone(code: String): Single<FinancePhoneResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            val map = HashMap<String, String>()
            map["code"] = code

            apiInterface.confirmFinancePhone(map)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    override fun addPaymentCard(): Single<AddPaymentCardResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.addPaymentCard()
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    override fun deletePaymentCard(id: Int): Single<AddPaymentCardResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.deletePaymentCard(id)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * Builds the update body from the flags given, and the card is chosen by id in the request
     * path.
     */
    override fun editPaymentCard(
        id: Int,
        primary: Boolean,
        alias: String?,
    ): Single<AddPaymentCardResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            val map = HashMap<String, Any>()
            // "primary" is always sent, so the card's primary flag is set either way.
            map["primary"] = primary
            // A null or empty alias is sent as an empty string, so the "alias" key is always
            // present.
            if (!alias.isNullOrEmpty()) {
                map["alias"] = alias
            } else {
                map["alias"] = ""
            }

            apiInterface.editPaymentCard(id, map)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * invoice_id is always sent, while card_id is sent only when a real card is chosen.
     */
    override fun makePay(invoice_id: Long, card_id: Int?): Single<AddPaymentCardResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            val data = HashMap<String, Any>()
            data["invoice_id"] = invoice_id
            // -1 means no card selected
            if (card_id != null && card_id != -1) {
                data["card_id"] = card_id
            }

            apiInterface.makePay(data)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * The caller's map, null values included, goes unchanged to setCreateInvoice. It creates an
     * invoice and starts payment in one request.
     */
    override fun makeInvoiceAndPay(temp: HashMap<String, Any?>): Single<CreateInvoiceResponse> {
        return if (!networkService.isConnected()) {
            Single.error(NoNetworkException())
        } else {
            apiInterface.setCreateInvoice(temp)
                .compose(ExecutorSingleTransformer(executorService))
        }
    }
}
