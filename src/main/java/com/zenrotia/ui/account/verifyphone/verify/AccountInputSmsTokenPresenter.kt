/*
 * Runs the SMS-code step of phone verification: it sends or resends codes, submits the code to
 * finish sign-in, and saves a verified phone, reporting progress, errors and results to a bound
 * view. Resend and sign-in step two first fetch a proof-of-work prefix, solve it when both prefix
 * and complexity are present, and then pick the matching interactor call. One countdown timer
 * drives the resend timer on the view and restarts each time a code is sent. All subscriptions
 * share one composite that is cleared on unbind or when the ViewModel is cleared, and view calls
 * are null-safe, so results that arrive after unbinding are dropped.
 */
package com.zenrotia.ui.account.verifyphone.verify

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.payWay.models.PowerAllPrefixModel
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.utils.NetworkUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ua.midanor.b2b.core.authorization.utils.PowCalculator

class AccountInputSmsTokenPresenter constructor(private val accountInteractor: AccountInteractor) : ViewModel(), IAccountInputSmsTokenPresenter {

    /**
     * Stays null until bindView is called, so any result that arrives before binding is silently
     * dropped.
     */
    internal var view: AccountInputSmsTokenView? = null
    private val compositeSubscription = CompositeDisposable()

    /**
     * Created lazily on the first send, it runs 12 * 60000 = 720000 ms and ticks every 1000 ms, so
     * the first tick reports about 719000 ms left.
     */
    private val timerCountDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(12 * 60000L, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                view?.tickResendSmsTimer(millisUntilFinished)
            }

            override fun onFinish() {
                view?.hideResendSmsTimer()
            }
        }
    }

    companion object {
        const val TAG = "AccountInputSmsTokenP"
    }

    fun bindView(_view: AccountInputSmsTokenView) {
        this.view = _view
    }

    fun unbindView() {
        this.view = null
        // Uses clear rather than dispose, so the composite stays usable and a view bound again
        // later can start new requests.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun resendSmsToken(email: String, password: String ) {
        view?.showResendSmsTimer()
        // Cancelling before starting restarts the countdown from the full duration if an earlier
        // one is still running.
        timerCountDownTimer.cancel()
        timerCountDownTimer.start()

        compositeSubscription.add(accountInteractor.getPowerPrefix()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { ex ->
                    var resp = PowerPrefixResponse()
                    // A failure that isNetworkCodeMore400 accepts is swallowed and marked as
                    // success, so a sign-in call is still made. Any other failure is shown and
                    // marked unsuccessful.
                    if (!NetworkUtil.isNetworkCodeMore400(ex)) {
                        view?.hideProgress()
                        view?.showError(handleError(ex))
                        resp.success = false
                    } else {
                        resp.success = true
                    }
                    return@onErrorReturn resp
                }
                .flatMap { resp ->
                    // the proof-of-work solution is sent only when both prefix and complexity are given
                    if (resp.success && !resp.result.comp.isNullOrEmpty() && !resp.result.pref.isNullOrEmpty()) {
                        val powSolution: String? = PowCalculator.getPowSolution(resp.result.pref, resp.result.comp)
                        accountInteractor.signInStepOneV5(email, password, PowerAllPrefixModel(resp.result.pref, resp.result.comp, powSolution))
                    } else if (resp.success) {
                        accountInteractor.signInStepOne(email, password)
                    } else {
                        // An unsuccessful prefix response becomes a failed SignInRes carrying its
                        // message rather than an error, so it reaches the success callback below.
                        return@flatMap Single.just(SignInRes(false, resp.message))
                    }
                }
                .doOnError{
                    // doOnError runs before the subscriber's error callback, and both stop and
                    // hide the timer.
                    timerCountDownTimer.cancel()
                    view?.hideResendSmsTimer()
                    view?.showError(handleError(it))
                }
                .subscribe({
                    // Only a failed result stops the countdown. On success the timer keeps running
                    // until it finishes.
                    if (!it.isSuccess) {
                        timerCountDownTimer.cancel()
                        view?.hideResendSmsTimer()
                    }
                }, {
                    timerCountDownTimer.cancel()
                    view?.hideResendSmsTimer()
                    view?.showError(handleError(it))
                }))
    }

    override fun signInStepTwo(email: String, password: String, sms_token: String) {
        view?.showProgress()
        compositeSubscription.add(accountInteractor.getPowerPrefix()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { ex ->
                    var resp = PowerPrefixResponse()
                    if (!NetworkUtil.isNetworkCodeMore400(ex)) {
                        view?.hideProgress()
                        // Here the error text is computed but not shown. The unsuccessful response
                        // is reported later through its message or the generic string.
                        handleError(ex)
                        resp.success = false
                    } else {
                        resp.success = true
                    }
                    return@onErrorReturn resp
                }
                .flatMap { resp ->
                    // the proof-of-work solution is sent only when both prefix and complexity are given
                    if (resp.success && !resp.result.comp.isNullOrEmpty() && !resp.result.pref.isNullOrEmpty()) {
                        val powSolution: String? = PowCalculator.getPowSolution(resp.result.pref, resp.result.comp)
                        accountInteractor.signInStepTwoV5(email, password, sms_token, PowerAllPrefixModel(resp.result.pref, resp.result.comp, powSolution))
                    } else if (resp.success) {
                        accountInteractor.signInStepTwo(email, password, sms_token)
                    } else {
                        return@flatMap Single.just(SignInRes(false, resp.message))
                    }
                }
                .doOnError{
                    view?.hideProgress()
                    view?.showError(handleError(it))
                }
                .subscribe({
                    view?.hideProgress()
                    if (it.isSuccess)
                        // Passes the whole SignInRes to the view, while confirmAccountPhone calls
                        // phoneWasVerified with no argument.
                        view?.phoneWasVerified(it)
                    else {
                        // Shows the reason when it is non-empty. A null or empty reason falls back
                        // to the something_wrong string.
                        if (!it.reason.isNullOrEmpty()) view?.showError(it.reason) else view?.showError(R.string.something_wrong)
                    }
                },
                        { error ->
                            view?.hideProgress()
                            view?.showError(handleError(error))
                        }))
    }

    override fun confirmAccountPhone(phone: String, code: String) {
        view?.showProgress()
        // There is no observeOn here, so the callbacks run on whatever scheduler the interactor's
        // Single uses.
        compositeSubscription.add(accountInteractor.signInSaveVerifiedPhone(phone, code)
                .subscribe({
                    view?.hideProgress()
                    if (it.isSuccess)
                        view?.phoneWasVerified()
                    else {
                        if (!it.reason.isNullOrEmpty()) view?.showError(it.reason ?: "") else view?.showError(R.string.something_wrong)
                    }
                },
                        { error ->
                            view?.hideProgress()
                            view?.showError(handleError(error))
                        }))
    }

    override fun sendSmsToken(phone: String) {
        view?.showResendSmsTimer()
        timerCountDownTimer.cancel()
        timerCountDownTimer.start()

        // Success needs no handling. Only a failure stops and hides the timer and shows the error.
        compositeSubscription.add(accountInteractor.signInSendSmsToken(phone)
                .subscribe({}, { error ->
                    timerCountDownTimer.cancel()
                    view?.hideResendSmsTimer()
                    view?.showError(handleError(error))
                }))
    }

    /**
     * Turns a throwable into a message through NetworkErrorHandler. For NoNetworkException it
     * calls noNetwork on the view instead and returns an empty message, and it does the same if
     * handling throws, so callers always get a non-null String.
     */
    override fun handleError(throwable: Throwable): String {
        try {
            if (throwable !is NoNetworkException) {
                // The !! throws when the handler yields a null message. The catch below logs that,
                // and the empty fallback is returned.
                return NetworkErrorHandler().errorHandler(throwable).message!!
            } else {
                view?.noNetwork()
            }
        } catch (ex: Exception) {
            Log.e(TAG, "handleError >>> ${ex.message}")
        }

        return ""
    }
}
