/*
 * Presents a user's payment cards: it loads the finance phone and the card list, and adds, deletes
 * and edits cards through the payments interactor. It is a ViewModel, so a view attaches with
 * bindView and detaches with unbindView, possibly many times before onCleared. Each request marks
 * loading, shows progress, subscribes, then hides progress and reports success or a generic error
 * on the view. Failures go through handleError, which either drives the view's error states itself
 * or returns a message that the caller shows.
 */
package com.zenrotia.ui.payments.cards.list

import android.util.Log

import androidx.lifecycle.ViewModel

import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payWay.models.AddPaymentCardResponse
import com.zenrotia.ui.payWay.models.FinancePhoneResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsResponse

import io.reactivex.disposables.CompositeDisposable

import retrofit2.HttpException

class PaymentCardListPresenter(private val paymentsInteractor: PaymentsInteractor) : ViewModel(), IPaymentCardListPresenter {
    /**
     * One flag is shared by all five requests. Each request sets it on start and clears it on
     * success or error, so whichever request finishes first clears it, even while another is still
     * running.
     */
    var isLoading: Boolean = false
        private set
    /**
     * Every callback reaches the view through a safe call, so results arriving after unbindView
     * are dropped rather than crashing.
     */
    private var view: PaymentCardListView? = null
    /**
     * Holds every request's subscription; unbindView clears it and onCleared disposes it.
     */
    private val compositeSubscription = CompositeDisposable()

    fun bindView(_view: PaymentCardListView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Clearing cancels pending requests but keeps the CompositeDisposable usable, so requests
        // of a view bound again to this ViewModel still deliver.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        // Disposing after the clear in unbindView makes the composite dispose anything added later
        // at once, so no request outlives the ViewModel.
        compositeSubscription.dispose()
    }

    override fun getFinancePhone() {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.getFinancePhone().subscribe({ response: FinancePhoneResponse ->
            view?.hideProgress()
            isLoading = false
            // Both checks are needed because the result is dereferenced next; a status of "ok"
            // with a null result still shows the generic error.
            if (response.status == "ok" && response.result != null) {
                view?.onFinancePhone(response.result.finance_phone)
            } else {
                view?.showError(R.string.something_wrong)
            }
        }) { e: Throwable ->
            view?.hideProgress()
            // Passing true makes an HttpException show the generic message and the loading-data
            // error state, and then return an empty string.
            view?.showError(handleError(e, true).toString())
            isLoading = false
        })
    }

    override fun getPaymentCards() {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.getPaymentCards().subscribe({ response: GetPaymentCardsResponse ->
            view?.hideProgress()
            isLoading = false
            if (response.status == "ok" && response.result != null) {
                view?.onPaymentsCardsList(response.result.cards)
            } else {
                view?.showError(R.string.something_wrong)
            }
        }) { e: Throwable ->
            view?.hideProgress()
            view?.showError(handleError(e, true).toString())
            isLoading = false
        })
    }

    override fun addPaymentCard() {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.addPaymentCard().subscribe({ response: AddPaymentCardResponse ->
            view?.hideProgress()
            isLoading = false
            if (response.status == "ok" && response.result != null) {
                view?.onAddPaymentCardUrl(response.result.user_action_url)
            } else {
                view?.showError(R.string.something_wrong)
            }
        }) { e: Throwable ->
            view?.hideProgress()
            // The one-argument call takes the flag's default from the interface, not from this
            // class.
            view?.showError(handleError(e).toString())
            isLoading = false
        })
    }

    override fun deletePaymentCard(id: Int) {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.deletePaymentCard(id).subscribe({ response: AddPaymentCardResponse ->
            view?.hideProgress()
            isLoading = false
            // Only the status is checked here because this success path never reads the result.
            if (response.status == "ok") {
                view?.onDeletePaymentCard()
            } else {
                view?.showError(R.string.something_wrong)
            }
        }) { e: Throwable ->
            view?.hideProgress()
            view?.showError(handleError(e).toString())
            isLoading = false
        })
    }

    override fun editPaymentCard(id: Int, primary: Boolean, alias: String?) {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.editPaymentCard(id, primary, alias).subscribe({ response: AddPaymentCardResponse ->
            view?.hideProgress()
            isLoading = false
            if (response.status == "ok") {
                view?.onEditPaymentCard()
            } else {
                view?.showError(R.string.something_wrong)
            }
        }) { e: Throwable ->
            view?.hideProgress()
            view?.showError(handleError(e).toString())
            isLoading = false
        })
    }

    /**
     * Handles failures in one of three ways. Handled HTTP errors and NoNetworkException update the
     * view directly and return "". Anything else returns the message from NetworkErrorHandler.
     */
    override fun handleError(throwable: Throwable, isShowErrorLoadingData: Boolean): String {
        var error = ""
        try {
            // HTTP errors get the generic message and the error state only when the caller asks
            // for it; otherwise they go to the generic handler below.
            if (isShowErrorLoadingData && throwable is HttpException) {
                view?.showError(R.string.something_wrong)
                view?.showErrorLoadingData()
            } else if (throwable is NoNetworkException) {
                view?.apply {
                    noNetwork()
                    showErrorLoadingData()
                }

            } else {
                NetworkErrorHandler().errorHandler(throwable).apply {
                    // If that message is null, the assertion throws; the catch below logs it and
                    // the method returns the empty string.
                    error = message!!
                }
            }
            // An exception skips this reset, but every caller clears isLoading itself after
            // calling handleError.
            isLoading = false
        } catch (e: Exception) {
            Log.e("PaymentCardListPres", "handleError >>> " + e.message)
        }
        return error
    }

    companion object {
        const val TAG = "PaymentCardListPresenter"
    }
}
