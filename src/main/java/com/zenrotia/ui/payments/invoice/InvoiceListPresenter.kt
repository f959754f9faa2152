/*
 * Holds the invoice screen's state as a ViewModel and forwards PaymentsInteractor results to an
 * optional bound view, with progress indicators around each request. The paid and unpaid lists
 * keep separate loading and first-page flags, so each list pages on its own. Requests made while
 * no view is bound still run, but their UI calls are dropped by the null-safe view access. All
 * subscriptions go into one CompositeDisposable, which unbindView clears and onCleared disposes.
 * Failures go through handleError, which shows a message and returns a code that makePay uses to
 * choose a fallback.
 */
package com.zenrotia.ui.payments.invoice

import androidx.lifecycle.ViewModel

import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.domain.interactor.payments.PaymentsInteractor

import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as both a ViewModel and the IInvoiceListPresenter, so the same instance outlives a view and
 * can be bound to a new one.
 */
class InvoiceListPresenter(
        private val paymentsInteractor: PaymentsInteractor
) : ViewModel(), IInvoiceListPresenter {

    /**
     * Null while unbound, and every callback reaches it through a safe call, so results arriving
     * after unbindView do nothing.
     */
    private var view: InvoiceListView? = null
    private val compositeSubscription = CompositeDisposable()
    /**
     * Stays true until a page of the paid list loads successfully, and picks the full-screen
     * progress rather than the bottom loader; firstLoadUnPaid does the same for the unpaid list.
     */
    private var firstLoadPaid = true
    private var firstLoadUnPaid = true

    companion object {
        const val TAG = "InvoiceListPresenter"
    }

    /**
     * Set true when a load of that list starts and set false in both the success and the error
     * callback, so it reports whether a request is in flight.
     */
    var isLoadingPaid = false
        private set
    var isLoadingUnPaid = false
        private set

    fun bindView(_view: InvoiceListView) {
        view = _view
    }

    /**
     * Clearing, not disposing, the composite cancels pending loads but keeps it usable, so loads
     * still run when a view is bound again. onCleared disposes it.
     */
    fun unbindView() {
        view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    /**
     * Routes to the paid or unpaid loader, and passes isFirstLoad through to the interactor
     * unchanged.
     */
    override fun loadInvoices(isFirstLoad: Boolean, isPaid: Boolean) {
        if (isPaid) {
            loadInvoicesPaid(isFirstLoad)
        } else {
            loadInvoicesUnPaid(isFirstLoad)
        }
    }

    private val invoicesPaid = ArrayList<InvoiceModel>()
    private val invoicesUnPaid = ArrayList<InvoiceModel>()

    override fun loadInvoicesPaid(isFirstLoad: Boolean) {
        isLoadingPaid = true
        // A request for the first page puts the list back into first-load mode, so a reload shows
        // full-screen progress again even after earlier pages have loaded.
        if (isFirstLoad) {
            firstLoadPaid = true
        }
        if (firstLoadPaid) {
            view?.showProgress()
        } else {
            view?.showBottomLoad()
        }

        compositeSubscription.add(
                paymentsInteractor.getInvoicesPaid(isFirstLoad)
                        .subscribe(
                                {
                                    // Only a success clears the flag, so later pages use the
                                    // bottom loader, while a failed first page leaves it true and
                                    // a retry shows full-screen progress again.
                                    if (firstLoadPaid) {
                                        view?.hideProgress()
                                        firstLoadPaid = false
                                    } else {
                                        view?.hideBottomLoad()
                                    }

                                    if (!it.isLastPage) {
                                        view?.showInvoicesPaid(it.invoices, isFirstLoad)
                                        if (invoicesPaid.isNotEmpty())
                                            it.invoices?.let { invoices -> invoicesPaid.addAll(invoices) }
                                    }
                                    isLoadingPaid = false
                                },
                                {
                                    // Hides the same indicator that was shown when this load
                                    // started, chosen by the first-load flag.
                                    if (!firstLoadPaid) {
                                        view?.hideBottomLoad()
                                    }
                                    if (firstLoadPaid) {
                                        view?.hideProgress()
                                    }
                                    handleError(it)
                                    isLoadingPaid = false
                                }
                        )
        )
    }

    /**
     * Mirrors the paid path step by step, using the unpaid flags and the unpaid view callback.
     */
    override fun loadInvoicesUnPaid(isFirstLoad: Boolean) {
        isLoadingUnPaid = true
        if (isFirstLoad) {
            firstLoadUnPaid = true
        }
        if (firstLoadUnPaid) {
            view?.showProgress()
        } else {
            view?.showBottomLoad()
        }
        compositeSubscription.add(
                paymentsInteractor.getInvoicesUnPaid(isFirstLoad)
                        .subscribe(
                                {
                                    if (firstLoadUnPaid) {
                                        view?.hideProgress()
                                        firstLoadUnPaid = false
                                    } else {
                                        view?.hideBottomLoad()
                                    }

                                    if (!it.isLastPage) {
                                        view?.showInvoicesUnPaid(it.invoices, isFirstLoad)
                                        if (invoicesUnPaid.isNotEmpty())
                                            it.invoices?.let { invoices -> invoicesUnPaid.addAll(invoices) }
                                    }
                                    isLoadingUnPaid = false
                                },
                                {
                                    if (!firstLoadUnPaid) {
                                        view?.hideBottomLoad()
                                    }
                                    if (firstLoadUnPaid) {
                                        view?.hideProgress()
                                    }
                                    handleError(it)
                                    isLoadingUnPaid = false
                                }
                        )
        )
    }

    /**
     * The view always gets onFinancePhone: it receives the phone only for status "ok" with a
     * result, and null for any other status, a missing result or a failure.
     */
    override fun getFinancePhone() {
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.getFinancePhone()
                .subscribe(
                        {
                            view?.hideProgress()
                            val result = it.result
                            if (it.status == "ok" && result != null) {
                                view?.onFinancePhone(result.finance_phone)
                            } else {
                                view?.onFinancePhone(null)
                            }

                        },
                        {
                            view?.hideProgress()
                            view?.showError(handleError(it).toString())
                            view?.onFinancePhone(null)
                        }
                )
        )
    }

    /**
     * Any status other than "ok" and any failure both end in showPaymentCards(null), so the view
     * gets one call per request either way.
     */
    override fun getPaymentCards() {
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.getPaymentCards()
                .subscribe(
                        {
                            view?.hideProgress()
                            if (it.status == "ok") {
                                view?.showPaymentCards(it.result)
                            } else {
                                view?.showPaymentCards(null)
                            }
                        },
                        {
                            view?.hideProgress()
                            handleError(it)
                            view?.showPaymentCards(null)
                        }
                )
        )
    }

    /**
     * On success, only an "ok" status with a non-null result opens the returned user_action_url;
     * every other response shows the something_wrong message.
     */
    override fun addPaymentCard() {
        view?.showProgressOnly()
        compositeSubscription.add(paymentsInteractor.addPaymentCard()
                .subscribe(
                        { result ->
                            view?.hideProgress()
                            val resultAdd = result.result
                            if (result.status == "ok" && resultAdd != null) {
                                view?.onAddPaymentCardUrl(resultAdd.user_action_url)
                            } else {
                                view?.showError(R.string.something_wrong)
                            }

                        },
                        {
                            view?.hideProgress()
                            handleError(it)
                        }
                )
        )
    }

    /**
     * Passes card_id to the interactor as given, including null, and treats the response the same
     * way addPaymentCard does.
     */
    override fun makePay(invoice_id: Long, card_id: Int?) {
        view?.showProgressOnly()
        compositeSubscription.add(paymentsInteractor.makePay(invoice_id, card_id)
                .subscribe(
                        { result ->
                            view?.hideProgress()
                            val resultAdd = result.result
                            if (result.status == "ok" && resultAdd != null) {
                                view?.onPayPaymentCardUrl(resultAdd.user_action_url)
                            } else {
                                view?.showError(R.string.something_wrong)
                            }

                        },
                        {
                            view?.hideProgress()
                            // HTTP error codes offer another way to pay
                            if (handleError(it) >= 400)
                                view?.showAnotherPayWay(invoice_id)
                        }
                )
        )
    }

    /**
     * Returns -1 for NoNetworkException after calling view.noNetwork(); any other throwable is
     * turned into an error by NetworkErrorHandler, its message is shown, and its code is returned
     * to the caller.
     */
    override fun handleError(throwable: Throwable): Int {
        return if (throwable is NoNetworkException) {
            view?.noNetwork()
            -1
        } else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            val message = error.message!!
            view?.showError(message)
            error.code
        }
    }

    /**
     * Reports only the in-flight flag of the chosen list, so a paid request running does not mark
     * the unpaid list as loading.
     */
    override fun isLoading(paid: Boolean): Boolean {
        if (paid) {
            if (isLoadingPaid) {
                return true
            }
        } else {
            if (isLoadingUnPaid) {
                return true
            }
        }
        return false
    }
}
