/*
 * Drives the pay-invoice screen. Each request method shows progress, subscribes to a Single from
 * PaymentsInteractor, hides progress and passes the result, or null, to the bound view; failures
 * go through handleError. Output only reaches the view between bindView and unbindView, and calls
 * made without a view still send the request. unbindView cancels pending requests but keeps the
 * container reusable, while onCleared disposes it for good.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payWay.models.ChangePaymentTypeRequest
import com.zenrotia.utils.NetworkUtil
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

class SelectPayPresenter(private val paymentsInteractor: PaymentsInteractor): ViewModel(), ISelectPayPresenter {

    companion object {
        const val TAG = "SelectPayPresenter"
    }

    /**
     * Nullable so results that arrive after unbindView are dropped silently.
     */
    private var view: SelectPayView? = null

    fun bindView(_view: SelectPayView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // clear cancels in-flight requests but leaves the container usable after a later bindView.
        compositeSubscription.clear()
    }

    private val compositeSubscription = CompositeDisposable()

    /**
     * Writes invoice and payment_type into the caller's map, overwriting those keys and keeping
     * any others, then sends the whole map.
     */
    override fun changePaymentTypeForInvoice(changePaymentTypeRequest: ChangePaymentTypeRequest, map: HashMap<String, Any>) {
        view?.showProgress()

        map["invoice"] = changePaymentTypeRequest.invoice
        map["payment_type"] = changePaymentTypeRequest.payment_type

        val single = paymentsInteractor.changePaymentTypeForInvoice(map)

        compositeSubscription.add(single
            .subscribe({ response ->
                view?.hideProgress()
                view?.paymentTypeForInvoice(response)
            }, { e ->
                view?.hideProgress()
                handleError(e)
            })
        )
    }

    override fun getPaymentTypesForInvoice(invoice: Long) {
        view?.showProgress()

        val single = paymentsInteractor.getPaymentTypesForInvoice(invoice)

        compositeSubscription.add(single
            .subscribe({ paymentTypesModel ->
                view?.hideProgress()
                // Any other status only hides progress, and the view receives no data.
                if (!paymentTypesModel.status.isNullOrEmpty() && paymentTypesModel.status == "success") {
                    view?.showPaymentTypesForInvoice(paymentTypesModel)
                }
            }, { e ->
                view?.hideProgress()
                handleError(e)
            })
        )
    }

    /**
     * Returns -1 for NoNetworkException, and also when reading the code throws; otherwise it
     * returns the code from NetworkErrorHandler after showing its message.
     */
    override fun handleError(throwable: Throwable): Int {
        var code = -1
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message!!)
            try {
                code = error.code
            } catch (e: Exception) {
            }
        }
        return code
    }

    override fun getFinancePhone() {
        view?.showProgress()

        val single = paymentsInteractor.getFinancePhone()

        compositeSubscription.add(single
            .subscribe({ response ->
                view?.hideProgress()
                val result = response.result
                // Both status "ok" and a non-null result are needed; every other outcome,
                // including errors, gives the view null so it can still react.
                if (response.status == "ok" && result != null) {
                    view?.onFinancePhone(result.finance_phone)
                } else {
                    view?.onFinancePhone(null)
                }
            }, { e ->
                view?.hideProgress()
                view?.showError(handleError(e).toString())
                view?.onFinancePhone(null)
            })
        )
    }

    override fun getPaymentCards() {
        view?.showProgress()

        val single = paymentsInteractor.getPaymentCards()

        compositeSubscription.add(single
            .subscribe({ response ->
                view?.hideProgress()
                if (response.status == "ok") {
                    view?.showPaymentCards(response.result)
                } else {
                    // Success and failure both end in exactly one showPaymentCards call, with null
                    // unless status is "ok".
                    view?.showPaymentCards(null)
                }
            }, { e ->
                view?.hideProgress()
                handleError(e)
                view?.showPaymentCards(null)
            })
        )
    }

    override fun makePay(invoice_id: Long, card_id: Int?) {

        // When offline it returns before showing progress, so neither a request nor any view
        // callback happens.
        if(!NetworkUtil.isNetworkAvailable()) return
        view?.showProgress()

        val single = paymentsInteractor.makePay(invoice_id, card_id)

        compositeSubscription.add(single
            .subscribe({ response ->
                view?.hideProgress()
                val url = response.result
                if (response.status == "ok" && url != null) {
                    view?.onPayPaymentCardUrl(url.user_action_url)
                } else view?.showError(R.string.something_wrong)
            }, { e ->
                view?.hideProgress()
                // Example: a code of 402 shows the error and then offers another pay way, while -1
                // (no network) or a code below 400 stops after the error display.
                if (handleError(e) >= 400) view?.showAnotherPayWay()
            })
        )
    }

    override fun addPaymentCard() {
        view?.showProgress()

        val single = paymentsInteractor.addPaymentCard()

        compositeSubscription.add(single
            .subscribe({ response ->
                view?.hideProgress()
                val url = response.result
                if (response.status == "ok" && url != null) {
                    view?.onAddPaymentCardUrl(url.user_action_url)
                } else view?.showError(R.string.something_wrong)
            }, { e ->
                view?.hideProgress()
                handleError(e)
            })
        )
    }

    /**
     * dispose, unlike clear, makes any disposable added later be disposed at once, so the
     * presenter must not be used after this.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }
}
