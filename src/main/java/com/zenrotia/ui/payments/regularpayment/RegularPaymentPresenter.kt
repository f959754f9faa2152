/*
 * Keeps a regular-payment screen's state in a ViewModel and passes the interactor's Rx results to
 * whichever view is bound. Call bindView before the requests if their callbacks should reach the
 * UI. unbindView drops the view and cancels pending work, and onCleared then disposes the
 * subscriptions for good. Both requests show progress, store the returned repeating payment on
 * success and send any failure to handleError.
 */
package com.zenrotia.ui.payments.regularpayment

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import io.reactivex.disposables.CompositeDisposable

class RegularPaymentPresenter(private val paymentsInteractor: PaymentsInteractor) : ViewModel(), IRegularPaymentPresenter {

    companion object {
        const val TAG = "RegularPaymentPresenter"
    }

    private var view: RegularPaymentView? = null
    private val subscriptions = CompositeDisposable()
    var isLoading = false
        private set
    /**
     * Holds the repeating payment from the last successful get or remove response. It stays
     * unchanged when a response is not a success or has no result.
     */
    var regularPaymentInfo: RepeatingPaymentDetailsModel? = null

    fun bindView(_view: RegularPaymentView) {
        this.view = _view
    }

    fun unbindView() {
        this.view = null
        // Cleared, not disposed, so get or remove calls of a view bound again still deliver.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Unbinding first means no callback reaches the view. Disposing afterwards makes any later
        // add to the composite be disposed at once.
        unbindView()
        subscriptions.dispose()
    }

    override fun getRegularPayment() {
        view?.showProgress()
        subscriptions.add(paymentsInteractor.getRegularPayment()
                .subscribe({ regularPayment ->
                    view?.hideProgress()
                    // A response that is not a success, or that has a null result, only hides
                    // progress. The view gets no payment callback for it.
                    if (regularPayment.isSuccess() && regularPayment.result != null) {
                        regularPaymentInfo = regularPayment.result?.repeating_payment
                        view?.onRegularPayment(regularPayment.result?.repeating_payment)
                    }
                }, {
                    handleError(it)
                })
        )
    }

    override fun removeRegularPayment(regularPaymentRequest: RegularPaymentRequest) {
        view?.showProgress()
        subscriptions.add(paymentsInteractor.removeRegularPayment(regularPaymentRequest)
                .subscribe({ regularPayment ->
                    view?.hideProgress()
                    // The remove response carries a repeating_payment of its own, and it replaces
                    // the stored info just as a fetch does.
                    if (regularPayment.isSuccess() && regularPayment.result != null) {
                        regularPaymentInfo = regularPayment.result?.repeating_payment
                        view?.onRemoveRegularPayment(regularPayment.result?.repeating_payment)
                    }
                }, {
                    handleError(it)
                })
        )
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        // A missing network gets its own view callback. Any other throwable is turned into a
        // message by NetworkErrorHandler.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(errorModel.message!!)
        }
    }




}
