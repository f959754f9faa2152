/*
 * Loads the finance phone and submits a new one for verification through PaymentsInteractor,
 * reporting progress, results and errors to a bound InputPhoneView if one is set. Each request
 * subscribes to an interactor stream and keeps that subscription in a CompositeDisposable. A
 * response counts as success only when its status is "ok" and it has a result, and stream failures
 * go through handleError to become display text. unbindView drops the view and cancels pending
 * requests, while onCleared also disposes the container.
 */
package com.zenrotia.ui.payments.paymentphone.input

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.utils.helpers.PhoneValidator
import io.reactivex.disposables.CompositeDisposable

class InputPhonePresenter(private val paymentsInteractor: PaymentsInteractor) : ViewModel(), IInputPhonePresenter {

    private var view: InputPhoneView? = null
    private val compositeSubscription = CompositeDisposable()
    /**
     * Set when a request starts; reset in the getFinancePhone callbacks and in handleError, and
     * read through isLoading.
     */
    private var is_loading: Boolean = false

    fun bindView(view: InputPhoneView) {
        this.view = view
    }

    fun unbindView() {
        this.view = null
        // clear cancels pending requests but leaves the container usable, so requests made after a
        // new bindView still work.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        // After dispose, any subscription added later is disposed at once.
        compositeSubscription.dispose()
    }

    override fun getFinancePhone() {
        is_loading = true
        view?.showProgress()

        val response = paymentsInteractor.getFinancePhone()
        compositeSubscription.add(
            response.subscribe({
                view?.hideProgress()
                is_loading = false
                if (it.status == "ok" && it.result != null) {
                    view?.onFinancePhone(it.result?.finance_phone)
                } else {
                    view?.showError(R.string.something_wrong)
                }
            }, {
                view?.hideProgress()
                view?.showError(handleError(it).toString())
                is_loading = false
            }))
    }

    override fun handleError(throwable: Throwable): String {
        // Stays empty for NoNetworkException, where the view gets noNetwork instead. It also stays
        // empty when anything in the try throws, such as a mapped error with a null message; that
        // exception is only logged.
        var error_text = ""
        try {
            if (throwable is NoNetworkException) {
                view?.noNetwork()
            } else {
                val networkErrorHandler = NetworkErrorHandler()
                val error = networkErrorHandler.errorHandler(throwable)
                error_text = error.message!!
            }
            is_loading = false
        } catch (e: Exception) {
            Log.e(TAG, "handleError >>> " + e.message)
        }

        return error_text
    }

    override fun verifyFinancePhone(phone: String) {
        is_loading = true
        view?.showProgress()

        // Strip surrounding whitespace and formatting characters before sending
        val clean_phone = phone.trimStart { it.code <= 32 }.trimEnd { it.code <= 32 }
            .replace("(", "").replace(")", "").replace("-", "").replace(" ", "")
        // The cleaned value, e.g. " (123) 456-78 " becoming "12345678", must pass validate before
        // any request is sent. On failure, validate has already shown the phone error and hidden
        // progress.
        if (validate(clean_phone)) {
            view?.showProgress()
            val response = paymentsInteractor.verifyFinancePhone(clean_phone)
            compositeSubscription.add(
                response.subscribe({
                    if (it.status == "ok" && it.result != null) {
                        view?.hideProgress()
                        view?.showInputSmsCode(phone)
                    } else {
                        view?.hideProgress()
                        if (it.errors.isEmpty())
                            view?.showPhoneError(R.string.something_wrong)
                        else {
                            try {
                                // Shows the first value in the errors map's iteration order; if
                                // that lookup or conversion throws, the generic message is shown
                                // instead.
                                view?.showPhoneError(it.errors.values.toTypedArray()[0].toString())
                            } catch (e: Exception) {
                                view?.showPhoneError(R.string.something_wrong)
                            }
                        }
                    }
                }, {
                    view?.hideProgress()
                    view?.showError(handleError(it).toString())
                }))
        }
    }

    override fun validate(phone: String): Boolean {
        // Returns whatever the callback last set; if validatePhone has not called back before
        // returning, this stays false.
        var is_valid = false
        val phoneValidator = PhoneValidator()
        phoneValidator.validatePhone(phone) { isValid, error_text_id ->
            if (isValid) {
                is_valid = true
                view?.hidePhoneError()
            } else {
                is_valid = false
                view?.showPhoneError(error_text_id)
            }
            view?.hideProgress()
        }
        return is_valid
    }

    fun isLoading(): Boolean {
        return this.is_loading
    }

    companion object {
        const val TAG = "InputPhonePresenter"
    }
}
