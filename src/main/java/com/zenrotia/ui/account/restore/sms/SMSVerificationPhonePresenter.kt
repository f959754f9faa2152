/*
 * Drives the phone step of SMS-based account recovery, holding a nullable view that is bound and
 * unbound around the screen's lifetime. Code resends and SMS token checks run as RxJava Singles
 * whose disposables go into one shared CompositeDisposable, so unbinding cancels them all.
 * Verification first fetches a proof-of-work prefix and complexity, then picks the PoW or plain
 * token request based on that reply. A lazily built 30-second countdown paces resends, and two
 * error helpers turn failures into view calls.
 */
package com.zenrotia.ui.account.restore.sms

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel

import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.restore.ErrorType
import com.zenrotia.ui.account.restore.NetworkError
import com.zenrotia.ui.account.restore.passwordModels.BasePasswordResponse
import com.zenrotia.ui.account.restore.passwordModels.ForgotPasswordRequest
import com.zenrotia.ui.account.restore.passwordModels.PasswordVerificationResponse
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationPOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationRequest
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.utils.DataValidator
import com.zenrotia.utils.NetworkUtil

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ua.midanor.b2b.core.authorization.utils.PowCalculator

class SMSVerificationPhonePresenter(
    private val accountInteractor: AccountInteractor
) : ViewModel(), ISMSVerificationPhonePresenter {

    companion object {
        const val TAG = "SMSVerificationPhonePresenter"
    }

    private var view: SMSVerificationPhoneView? = null
    /**
     * Cleared on unbind so the container stays usable for a later bind, and disposed only in
     * onCleared, after which nothing can be added.
     */
    private val mSubscription = CompositeDisposable()


    fun bindView(_view: SMSVerificationPhoneView) {
        this.view = _view
    }

    fun unbindView() {
        this.view = null
        // Clearing cancels every request still running for this presenter once the view is gone.
        mSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        mSubscription.dispose()
    }

    /**
     * Built on first access, so it exists only once resendCode runs; onTick truncates toward zero,
     * so 29 400 ms left shows 29.
     */
    private val timerCountDownTimer by lazy {
        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                view?.onTimerCounter((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                view?.hideResendSmsTimer()
            }
        }
    }

    /**
     * Uses view!!, so a view must be bound before calling.
     */
    override fun validate(smsCode: String) {
        if (TextUtils.isEmpty(smsCode)) {
            view!!.onValidateError(R.string.cant_be_empty)
        } else {
            view!!.onValidateSuccess()
        }
    }

    override fun resendCode1(phone: String) {
        accountInteractor.forgotPassword(ForgotPasswordRequest(phone))
            .subscribe(object : SingleObserver<BasePasswordResponse> {

                override fun onSubscribe(d: Disposable) {
                    mSubscription.add(d)
                }

                // A reply with isSuccess false shows nothing; only a successful one reports the
                // resend through showError.
                override fun onSuccess(value: BasePasswordResponse) {
                    if (value.isSuccess) {
                        view!!.showError(R.string.resend_code)
                    }
                }

                override fun onError(error: Throwable) {
                    handleNetworkError(error)
                }
            })
    }

    override fun onVerificationCode(phone: String, smsToken: String) {
        // Valid mobiles get every '+' stripped and one put back in front, so "123" and "+123" both
        // become "+123"; other input is sent unchanged.
        var tempLogin = phone
        if (DataValidator.isValidMobile(phone)) {
            tempLogin = phone.replace("+", "")
            tempLogin = "+$tempLogin"
        }
        accountInteractor.getPowerPrefix()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { throwable ->
                val powerPrefixResponse = PowerPrefixResponse()
                // Failures for which isNetworkCodeMore400 is false are reported and end the chain
                // as unsuccessful, while the others are treated as success with no result, which
                // leads on to the plain token request below.
                if (!NetworkUtil.isNetworkCodeMore400(throwable)) {
                    handleNetworkError(throwable)
                    powerPrefixResponse.success = false
                } else {
                    powerPrefixResponse.success = true
                }
                powerPrefixResponse
            }
            .flatMap<PasswordVerificationResponse>
            { prefixResponse ->
                if (prefixResponse.success) {
                    // Proof-of-work request is used only when the server sent both prefix and complexity
                    if (!prefixResponse.result?.comp.isNullOrEmpty() && !prefixResponse.result?.pref.isNullOrEmpty()) {
                        // Both values were just checked as non-empty, so the nested lets only
                        // guard against null before computing the solution.
                        val solution = prefixResponse.result?.pref?.let {
                            prefixResponse.result?.comp?.let {
                                PowCalculator.getPowSolution(
                                    prefixResponse.result?.pref,
                                    prefixResponse.result?.comp
                                )
                            }
                        }
                        return@flatMap accountInteractor.smsTokenVerificationV5(
                            SmsTokenVerificationPOWRequest(
                                smsToken, tempLogin,
                                prefixResponse.result?.pref ?: "",
                                prefixResponse.result?.comp ?: "",
                                solution
                            )
                        )
                    }
                    return@flatMap accountInteractor.smsTokenVerification(
                        SmsTokenVerificationRequest(tempLogin, smsToken)
                    )
                } else {
                    // A failed prefix step becomes an unsuccessful response carrying its message
                    // as the reason, so onSuccess shows it.
                    val response = PasswordVerificationResponse()
                    response.isSuccess = false
                    response.reason = prefixResponse.message
                    return@flatMap Single.just(response)
                }

            }
            .doOnError { e -> handleError(e) }
            .subscribe(object : SingleObserver<PasswordVerificationResponse> {

                override fun onSubscribe(d: Disposable) {
                    mSubscription.add(d)
                }

                override fun onSuccess(value: PasswordVerificationResponse) {
                    if (value.isSuccess) {
                        // One account goes straight to choosing a password, passing the phone as
                        // typed, not the normalized login; any other count, zero included, goes to
                        // the account list.
                        if (value.result.size == 1) {
                            view!!.onChoosePassword(
                                value.result[0].id,
                                value.result[0].authCode,
                                phone
                            )
                        } else {
                            view!!.onChooseAccount(value.result)
                        }
                    } else {
                        view!!.showError(value.reason)
                    }
                }

                override fun onError(error: Throwable) {
                    handleNetworkError(error)
                }
            })
    }

    override fun resendCode(phone: String) {
        var tempPhone = phone
        if (DataValidator.isValidMobile(tempPhone)) {
            tempPhone = tempPhone.replace("+", "")
            tempPhone = "+$tempPhone"
        }
        // Cancel before start restarts the countdown from 30 seconds if a resend is tapped while
        // it is still running.
        view?.showResendSmsTimer()
        timerCountDownTimer.cancel()
        timerCountDownTimer.start()

        mSubscription.add(accountInteractor.forgotPassword(ForgotPasswordRequest(tempPhone))
            .subscribe(
                {
                },
                { error ->
                    timerCountDownTimer.cancel()
                    view?.hideResendSmsTimer()
                    view?.showError("${handleError(error)}")
                })
        )

    }

    /**
     * Returns the handler's message, or an empty string both when there is no network (after
     * telling the view) and when the handler itself throws, which is logged and not rethrown.
     */
    override fun handleError(throwable: Throwable): String {
        try {

            if (throwable is NoNetworkException) {
                view?.noNetwork()
            } else {
                val networkErrorHandlerModel =
                    NetworkErrorHandler().errorHandler(throwable)
                return networkErrorHandlerModel.message.orEmpty()
            }
        } catch (e: Exception) {
            Log.e("InputSmsCodePresenter", "handleError >>> ${e.message}")

        }
        return ""
    }

    /**
     * Network errors report lost connection through noNetwork, and otherwise show the server
     * reason, falling back to resId when it is empty. Other errors go through NetworkErrorHandler,
     * where a code of 400 or more goes to showErrorInputCode. The classified type is returned so
     * callers can inspect it.
     */
    override fun handleNetworkError(error: Throwable, @StringRes resId: Int): ErrorType {
        val errorType = ErrorType.getType(error)
        if (errorType.isNetworkError()) {
            if (errorType.networkError == NetworkError.Type.NO_CONNECTION) {
                view?.noNetwork()
            } else {
                if (errorType.networkReason.isEmpty()) {
                    view?.showError(resId)
                } else {
                    view?.showError(errorType.networkReason)
                }
            }
        } else {
            val networkErrorHandlerModel =
                NetworkErrorHandler().errorHandler(error)

            if (networkErrorHandlerModel.code >= 400) {
                view?.showErrorInputCode(networkErrorHandlerModel.code)
            } else {
                view?.showError(resId)
            }
        }

        return errorType
    }
}
