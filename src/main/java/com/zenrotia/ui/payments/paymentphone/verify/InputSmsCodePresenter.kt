/*
 * Drives the SMS code step of a payment phone check. A bound view asks it to confirm a typed code
 * or resend one; it calls the payments interactor and reports progress, success or an error
 * message back to the view. Subscriptions share one composite that is cleared on unbind and
 * disposed when the ViewModel is cleared. The view is nullable, so results that arrive after
 * unbind are dropped.
 */
package com.zenrotia.ui.payments.paymentphone.verify

import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payWay.models.FinancePhoneResponse

import io.reactivex.disposables.CompositeDisposable

class InputSmsCodePresenter(private val verifyPhoneInteractor: PaymentsInteractor) : ViewModel(), IInputSmsCodePresenter {
    var view: InputSmsCodeView? = null
    private val compositeSubscription = CompositeDisposable()
    /**
     * Built on first use, so a presenter that never resends creates no timer; the timer is given
     * this presenter.
     */
    private val timerCountDownTimer: CountDownTimer by lazy { InputSmsCodeTimer(this) }

    fun bindView(_view: InputSmsCodeView) {
        view = _view
    }

    fun unbindView() {
        this.view = null
        // Cleared, not disposed, so calls of a view bound again to this ViewModel still deliver.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    override fun confirmFinancePhone(code: String) {
        view?.showProgress()
        compositeSubscription.add(
            verifyPhoneInteractor.confirmFinancePhone(code).subscribe(
                { financePhoneResponse ->
                    view?.hideProgress()
                    // Success needs both an "ok" status and a non-null result; an "ok" with a null
                    // result goes to the error branch.
                    if (financePhoneResponse.status == "ok" && financePhoneResponse.result != null) {
                        view?.phoneWasVerified()
                    } else {
                        if (financePhoneResponse.errors.isEmpty()) {
                            view?.showError(com.zenrotia.R.string.something_wrong)
                        } else {
                            try {
                                val errors = financePhoneResponse.errors.values
                                // Only the first value in the errors map's iteration order is
                                // shown, as text; if that fails, the catch falls back to the
                                // generic message.
                                view?.showError(errors.toTypedArray()[0].toString())
                            } catch (e: Exception) {
                                view?.showError(com.zenrotia.R.string.something_wrong)
                            }

                        }
                    }
                }) { throwable ->
                view?.hideProgress()
                view?.showError(handleError(throwable))
            })
    }

    override fun resendCode(phone: String) {
        view?.showResendSmsTimer()
        // Cancelling first stops any countdown still running before the new one begins.
        timerCountDownTimer.cancel()
        timerCountDownTimer.start()

        compositeSubscription.add(
            verifyPhoneInteractor.verifyFinancePhone(phone).subscribe({ financePhoneResponse: FinancePhoneResponse? -> }, { throwable: Throwable ->
                timerCountDownTimer.cancel()
                view?.hideResendSmsTimer()
                view?.showError(handleError(throwable))
            }))
    }


    /**
     * Returns an empty string for a no-network error, which the view learns of through noNetwork()
     * instead. It also returns an empty string when reading the error throws, for example when a
     * null message fails the !! check.
     */
    override fun handleError(throwable: Throwable): String {
        var errorMessage = ""
        try {
            if (throwable is NoNetworkException) {
                view?.noNetwork()
            } else {
                val errorModel = NetworkErrorHandler().errorHandler(throwable)
                errorMessage = errorModel.message!!
            }

        } catch (e: Exception) {
            Log.e(TAG, "handleError >>> " + e.message)
        }

        return errorMessage
    }

    companion object {
        const val TAG = "InputSmsCodePresenter"
    }

}
