/*
 * Validates a phone number typed by the user, asks the account interactor to send an SMS sign-in
 * code to it, and reports progress, errors or success to a bound view. A caller binds a view
 * first; verifyAccountPhone then strips formatting, runs validate, subscribes to the request, and
 * routes failures through handleError. The view reference, the isLoading flag and the disposable
 * container are shared by every call, and unbindView or onCleared drops the view and cancels
 * pending requests.
 */
package com.zenrotia.ui.account.verifyphone.input

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.utils.helpers.PhoneValidator
import io.reactivex.disposables.CompositeDisposable

class AccountPhonePresenter(private val accountInteractor: AccountInteractor) : ViewModel(), IAccountPhonePresenter {

    companion object {
        const val TAG = "AccountPhonePresenter"
    }

    /**
     * Set true when verification starts; only handleError sets it back to false.
     */
    var isLoading = false
        private set

    /**
     * Nullable, so callbacks arriving after unbindView become no-ops through the safe calls.
     */
    private var view: AccountPhoneView? = null
    private val compositeSubscription = CompositeDisposable()

    fun bindView(_view: AccountPhoneView) {
        view = _view
    }

    /**
     * Clearing disposes a pending SMS request so its callbacks never reach a detached view; the
     * container stays usable for later requests.
     */
    fun unbindView() {
        view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * A NoNetworkException triggers the view's no-network state and yields an empty string. Other
     * errors are mapped by NetworkErrorHandler, with a null message becoming empty. Any exception
     * while mapping is logged and also yields an empty string.
     */
    override fun handleError(throwable: Throwable): String {
        return try {
            val message: String = if (throwable is NoNetworkException) {
                view?.noNetwork()
                ""
            } else {
                val errorModel = NetworkErrorHandler().errorHandler(throwable)
                errorModel.message.orEmpty()
            }
            isLoading = false
            message
        } catch (e: Exception) {
            Log.e(TAG, "handleError >>> ${e.message}")
            ""
        }

    }

    /**
     * Example: " (050) 123-45-67" loses its leading space, parentheses, dash and inner spaces and
     * becomes "0501234567".
     */
    override fun verifyAccountPhone(phone: String) {
        isLoading = true
        view?.showProgress()

        // Strip surrounding whitespace and phone formatting characters
        val editablePhone = phone.replace(Regex("^\\s+"), "").trim { it <= ' ' }
            .replace("(", "").replace(")", "").replace("-", "").replace(" ", "")

        // When validation fails, no request is sent; validate has already shown the field error
        // and hidden progress.
        if (validate(editablePhone)) {
            view?.showProgress()
            compositeSubscription.add(
                accountInteractor.signInSendSmsToken(editablePhone)
                    .subscribe({ res: SignInRes ->
                        if (res.isSuccess) {
                            view?.hideProgress()
                            // Passes the phone as typed, with its formatting, not the stripped
                            // digits.
                            view?.showInputSmsCode(phone)
                        } else {
                            view?.hideProgress()
                            // A null or empty reason falls back to a generic string resource.
                            if (res.reason.isNullOrEmpty()) {
                                view?.showPhoneError(R.string.something_wrong)
                            } else {
                                view?.showError(res.reason)
                            }
                        }
                    },
                        { e: Throwable ->
                            view?.hideProgress()
                            // For a NoNetworkException handleError returns "", so the view
                            // receives an empty error text.
                            view?.showError(handleError(e).toString())
                        })
            )
        }
    }

    /**
     * The result is captured inside the validator callback, so it stays false unless that callback
     * runs before validatePhone returns. Each run shows or hides the field error and hides
     * progress.
     */
    override fun validate(phone: String): Boolean {
        var result = false
        PhoneValidator().validatePhone(phone = phone, validateResult = { valid: Boolean, message: Int ->
            if (valid) {
                view?.hidePhoneError()
            } else {
                view?.showPhoneError(message)
            }
            result = valid
            view?.hideProgress()
        })
        return result
    }


}
