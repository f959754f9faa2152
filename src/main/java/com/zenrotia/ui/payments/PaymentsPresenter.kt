/*
 * Runs the payments screen as a ViewModel: each public request method subscribes to one
 * PaymentsInteractor stream, toggles the matching progress indicator on the bound PaymentsView,
 * and passes results or errors to it. bindView attaches the view and unbindView detaches it, and
 * every callback reaches the view through a null-safe reference. All subscriptions share one
 * CompositeDisposable, which is cleared on unbind and disposed in onCleared. On failure,
 * handleError turns the throwable into a code and message pair that callers show or, in makePay,
 * use to decide whether to offer another pay way. makeInvoiceAndPay can chain straight into
 * makePay when flowPay is set.
 */
package com.zenrotia.ui.payments

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.OrderInfoModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.ServiceModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.utils.NetworkUtil
import io.reactivex.disposables.CompositeDisposable

class PaymentsPresenter(private val paymentsInteractor: PaymentsInteractor) : ViewModel(), IPaymentsPresenter {
    companion object {
        const val TAG = "PaymentsPresenter"
    }

    private var view: PaymentsView? = null
    /**
     * Holds every request's subscription. clear() in unbindView disposes the pending ones but
     * keeps the container usable. dispose() in onCleared makes any later add() dispose its
     * subscription at once.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Set true when the balance, prosale, invoice, package, tariff, add-card and pay requests
     * start. Success callbacks reset it, and failures reset it through handleError or an explicit
     * assignment.
     */
    var isLoading = false
        private set
    /**
     * Filled only by a successful getRegularPayment response, so it stays null until that call
     * succeeds.
     */
    var regularPaymentInfo: RepeatingPaymentDetailsModel? = null
    /**
     * Inside makeInvoiceAndPay, the parameter of the same name shadows this property.
     */
    var selectedProSale: Any? = null

    fun bindView(_view: PaymentsView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // clear rather than dispose, so the presenter can be bound again and issue new requests.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Guarded so dispose runs only once even if the container was already disposed.
        if (!compositeSubscription.isDisposed) compositeSubscription.dispose()
        view = null
    }

    override fun getBalances() {
        isLoading = true
        view?.showProgressBalance()
        compositeSubscription.add(paymentsInteractor.getBalances()
                .subscribe({ response ->
                    view?.hideProgressBalance()
                    // Balances are shown only when the response reports success and carries a
                    // result; otherwise the progress is hidden and nothing else reaches the view.
                    if (response.isSuccess() && (response?.result != null)) view?.showBalances(response?.result!!)
                    isLoading = false
                }, { throwable ->
                    view?.hideProgressBalance()
                    // The second element of the pair is the message; it is empty for
                    // NoNetworkException, where handleError has already called noNetwork.
                    view?.showErrorBalances(handleError(throwable).second)
                }
                )
        )
    }

    override fun getRegularPayment() {
        compositeSubscription.add(paymentsInteractor.getRegularPayment()
                .subscribe({ response ->
                    if (response?.isSuccess()!! && (response?.result != null)) {
                        // The view is notified before the details are cached. On failure the view
                        // gets no error call; the throwable only passes through handleError.
                        view?.onRegularPayment(response?.result?.repeating_payment)
                        regularPaymentInfo = response?.result?.repeating_payment
                    }
                }, { throwable ->
                    handleError(throwable)
                }
                )
        )
    }

    override fun getProsaleBalances() {
        isLoading = true
        view?.showProsaleProgressBalance()
        compositeSubscription.add(paymentsInteractor.getProsaleBalances()
                .subscribe({ response ->
                    view?.hideProsaleProgressBalance()
                    // Unlike getBalances, the result is forwarded after a success check without a
                    // null check.
                    if (response.isSuccess()) view?.showProsaleBalances(response?.result)
                    isLoading = false
                }, { throwable ->
                    view?.hideProsaleProgressBalance()
                    view?.showErrorProsaleBalances(handleError(throwable).second)
                }
                )
        )
    }

    override fun getInvoices() {
        isLoading = true
        view?.showProgressInvoice()
        compositeSubscription.add(paymentsInteractor.getInvoices()
                .subscribe({ response ->
                    view?.hideProgressInvoice()
                    // Both the invoice list and total_invoices must be present, and total_invoices
                    // is then forced non-null.
                    if (response?.isSuccess()!! && response?.result != null && response?.result?.invoices != null)
                        view?.showInvoices(response?.result?.invoices!!, response?.result?.total_invoices!!)
                    isLoading = false
                }, { throwable ->
                    view?.hideProgressInvoice()
                    view?.showErrorInvoices(handleError(throwable).second)
                }
                )
        )
    }

    override fun getPackageOffers() {
        isLoading = true
        view?.showProgressPackage()
        compositeSubscription.add(paymentsInteractor.getPackageOffers()
                .subscribe({ response ->
                    view?.hideProgressPackage()
                    if (response.isSuccess() && (response?.result != null)) view?.showPackageOffers(response?.result!!)
                    isLoading = false
                }, { throwable ->
                    view?.hideProgressPackage()
                    view?.showErrorPackageOffers(handleError(throwable).second)
                }
                )
        )
    }

    override fun getTariffPackages() {
        isLoading = true
        view?.showProgressTariff()
        compositeSubscription.add(paymentsInteractor.getTariffPackages()
                .subscribe({ response ->
                    view?.hideProgressTariff()
                    // The whole response is handed over without any success or null check.
                    view?.showTariffPackages(response)
                    isLoading = false
                }, { throwable ->
                    view?.hideProgressTariff()
                    view?.showErrorTariffPackages(handleError(throwable).second)
                }
                )
        )
    }

    override fun getFinancePhone() {
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.getFinancePhone()
                .subscribe({ response ->
                    view?.hideProgress()
                    // Success here means status "ok" and a non-null result. Every other outcome,
                    // including errors, calls onFinancePhone(null), so the view always gets an
                    // answer.
                    if (response?.status.equals("ok") && (response?.result != null))
                        view?.onFinancePhone(response?.result?.finance_phone)
                    else
                        view?.onFinancePhone(null)
                }, { throwable ->
                    view?.hideProgress()
                    view?.showError(handleError(throwable).second)
                    view?.onFinancePhone(null)
                }
                )
        )
    }

    override fun getPaymentCards() {
        // Loading cards reuses the invoice and tariff progress indicators, so both are shown and
        // hidden together.
        view?.showProgressInvoice()
        view?.showProgressTariff()
        compositeSubscription.add(paymentsInteractor.getPaymentCards()
                .subscribe({ response ->
                    view?.hideProgressInvoice()
                    view?.hideProgressTariff()
                    // With status "ok" the result is passed as is, possibly null; any other status
                    // passes null.
                    if (response?.status.equals("ok"))
                        view?.showPaymentCards(response?.result)
                    else
                        view?.showPaymentCards(null)
                }, { throwable ->
                    view?.hideProgressInvoice()
                    view?.hideProgressTariff()
                    view?.showError(handleError(throwable).second)
                    view?.showPaymentCards(null)
                }
                )
        )
    }

    /**
     * Returns (0, "") for NoNetworkException after telling the view. Otherwise it returns the code
     * and message from NetworkErrorHandler; for example, code 402 with message "x" gives (402,
     * "x"). If anything inside throws, the error is logged and the defaults (0, "") are returned.
     */
    override fun handleError(throwable: Throwable): Pair<Int, String> {
        var message = ""
        var code = 0
        try {
            if (throwable is NoNetworkException) {
                view?.noNetwork()
            } else {
                val errorModel = NetworkErrorHandler().errorHandler(throwable)
                // A null message throws here before code is assigned, so the catch returns code 0
                // and isLoading is left unchanged.
                message = errorModel.message!!
                code = errorModel.code
            }
            isLoading = false
        } catch (e: Exception) {
            Log.e(TAG, "handleError >>> " + e.message)
        }
        return code to message
    }

    /**
     * isRepeatingPay does not affect the request; it is only passed on with the returned URL.
     */
    override fun addPaymentCard(isRepeatingPay: Boolean) {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.addPaymentCard()
                .subscribe({ response ->
                    view?.hideProgress()
                    isLoading = false
                    if (response.status.equals("ok") && response.result != null)
                        view?.onAddPaymentCardUrl(response.result.user_action_url, isRepeatingPay)
                    else
                        view?.showError(R.string.something_wrong)
                }, { throwable ->
                    view?.hideProgress()
                    handleError(throwable)
                    isLoading = false
                }
                )
        )
    }

    override fun makePay(invoice_id: Long, card_id: Int?, invoiceModel: InvoiceModel?, isRepeatingPay: Boolean) {
        // Without a network the method returns silently: no progress, no error and no view
        // callback.
        if (!NetworkUtil.isNetworkAvailable()) return
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.makePay(invoice_id, card_id)
                .subscribe({ response ->
                    view?.hideProgress()
                    isLoading = false
                    if (response.status.equals("ok") && response.result != null) {
                        view?.onPayPaymentCardUrl(response.result.user_action_url, isRepeatingPay)
                    } else
                        view?.showError(R.string.something_wrong)
                }, { throwable ->
                    view?.hideProgress()
                    // Codes of 400 or more offer another pay way for this invoice. No-network and
                    // handler failures yield 0, so they show nothing; for example, 402 calls
                    // showAnotherPayWay and 0 does not.
                    if (handleError(throwable).first >= 400) view?.showAnotherPayWay(invoice_id, invoiceModel)
                    isLoading = false
                }
                )
        )
    }

    override fun makeInvoiceAndPay(selectedProSale: Any?, card_id: Int?, flowPay: Boolean, isAddFinancePhone: Boolean,
                                   type: String?, repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?) {
        if (!NetworkUtil.isNetworkAvailable()) return
        // Request parameters are built up here; keys are added only for the cases below.
        val select = HashMap<String, Any?>()
        // Any non-empty type adds the same fixed source_id; the value of type itself is not sent.
        if (!type.isNullOrEmpty()) select.put("source_id", "mobile_app:android_push")
        if (selectedProSale != null) {
            // A TariffPackageModel sends service and period. A CustomSumModel also sends its sum.
            // Any other type adds no sale keys.
            if (selectedProSale is TariffPackageModel) {
                select.put("service_id", selectedProSale.serviceId)
                select.put("period_id", selectedProSale.period)
            } else if (selectedProSale is CustomSumModel) {
                select.put("service_id", selectedProSale.service_id)
                select.put("period_id", selectedProSale.period)
                select.put("payment_sum", selectedProSale.sum.toString())
                // Repeating details apply only to custom sums. price overwrites the payment_sum
                // set just above, and type is sent as an Int, so a non-numeric type throws here.
                repeatingPaymentDetailsModel?.let {
                    it?.price?.let { select.put("payment_sum", it) }
                    it?.minimum_balance?.let { select.put("minimum_balance", it) }
                    it?.type?.let { select.put("rp_payment_type_id", it.toInt()) }
                }
            }
        }
        // isLoading is not set here, although both callbacks reset it to false.
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.makeInvoiceAndPay(select)
                .subscribe({ response ->
                    view?.hideProgress()
                    isLoading = false
                    // This endpoint is expected to answer "success", not the "ok" that the other
                    // calls check.
                    if (response != null && response?.status.equals("success")) {
                        // If result is null, nothing further happens: the progress is hidden and
                        // no error is shown.
                        if (response?.result != null) {
                            if (response?.result?.invoice_info != null) {
                                // When flowPay is set, it pays immediately with the converted
                                // invoice, marking the payment as repeating whenever repeating
                                // details were given. Otherwise the view opens the pay screen with
                                // the raw invoice info.
                                if (flowPay) {
                                    makePay(response.result.invoice_info.invoice_id.toLong(), card_id, convertInvoiceModel(response?.result?.invoice_info), repeatingPaymentDetailsModel != null)
                                } else view?.onOpenPayActivity(response?.result?.invoice_info, isAddFinancePhone)
                            } else
                                view?.showError(R.string.something_wrong)
                        }
                    } else
                        view?.showError(R.string.something_wrong)
                }, { throwable ->
                    view?.hideProgress()
                    handleError(throwable)
                    isLoading = false
                }
                )
        )
    }

    /**
     * Copies the invoice response into an InvoiceModel field by field. It returns null for null
     * input or when any step throws, for example on a null order_info, and logs the exception in
     * that case.
     */
    override fun convertInvoiceModel(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?): InvoiceModel? {
        var invoiceModel: InvoiceModel? = null
        if (invoice_info != null)
            try {
                val newModel = InvoiceModel()
                newModel.invoice_id = invoice_info.invoice_id.toLong()
                newModel.can_be_paid = invoice_info.isCan_be_paid
                newModel.date_created = invoice_info.date_created
                newModel.date_expired = invoice_info.date_expired
                newModel.email_recipient = invoice_info.email_recipient
                newModel.invoice_no = invoice_info.invoice_no
                val orderInfo = OrderInfoModel()
                orderInfo.discount = invoice_info.order_info.discount
                orderInfo.total_with_discount = invoice_info.order_info.total_with_discount
                orderInfo.total_without_vat = invoice_info.order_info.total_without_vat
                orderInfo.vat_amount = invoice_info.order_info.vat_amount
                // order_info is attached before services is filled; it is the same object, so the
                // list added below is visible through newModel.
                newModel.order_info = orderInfo
                orderInfo.services = ArrayList<ServiceModel>()
                // Each service is copied as its name, price and price without discount.
                invoice_info.order_info.services.forEach { orderInfo.services!!.add(ServiceModel(it.service_name, it.service_price, it.service_price_without_discount)) }
                invoiceModel = newModel
            } catch (e: Exception) {
                Log.e(TAG, "convertInvoiceModel >>> " + e.message)
            }
        return invoiceModel
    }
}
