/*
 * Drives the new-password step of account restore: it checks the password's length for the bound
 * view, then sends the password with the stored auth code to the server and reports the outcome to
 * the view. Each submit first fetches a prefix response. When that response holds non-empty pref
 * and comp values, a PowCalculator solution is added and the V5 request is sent; otherwise the
 * plain request is sent. bindView attaches the view and unbindView detaches it, and all
 * subscriptions live in one CompositeDisposable, so detaching cancels requests in flight. Errors
 * go through handleNetworkError, which picks a no-network notice, a server reason or a fallback
 * string.
 */
package com.zenrotia.ui.account.restore.password

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.restore.ErrorType
import com.zenrotia.ui.account.restore.NetworkError
import com.zenrotia.ui.account.restore.passwordModels.PasswordVerificationResponse
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodePOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodeRequest
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.utils.NetworkUtil
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ua.midanor.b2b.core.authorization.utils.PowCalculator

class PasswordInputPresenter(
    private val accountInteractor: AccountInteractor
) : ViewModel(), IPasswordInputPresenter {
    private var view: PasswordInputView? = null
    private val mSubscription = CompositeDisposable()
    /**
     * Read inside the request chain rather than at call time, so it must hold the code by the time
     * the prefix response arrives; both request types send it with the password.
     */
    @JvmField
    var mAuthCode: String? = ""
    @JvmField
    var mUserId = 0
    /**
     * Passed to showProfile together with the password after a successful change.
     */
    @JvmField
    var mLogin: String? = ""

    fun bindView(view: PasswordInputView) {
        this.view = view
    }

    fun unbindView() {
        view = null
        // Cleared, not disposed, so requests of a view bound again to this ViewModel still run.
        mSubscription.clear()
    }

    /**
     * Detaches the view and cancels pending work first, then disposes the container so that
     * anything added later is disposed at once.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        mSubscription.dispose()
    }

    /**
     * Accepts lengths from 3 to 254 inclusive. For example, "ab" (length 2) gets short_password, a
     * 254-character string succeeds, and 255 characters gets long_password. Needs a bound view,
     * because each branch dereferences it with !!.
     */
    override fun validate(password: String) {
        if (TextUtils.isEmpty(password)) {
            view!!.onValidateError(R.string.cant_be_empty)
        } else if (password.length < 3) {
            view!!.onValidateError(R.string.short_password)
        } else if (password.length > 254) {
            view!!.onValidateError(R.string.long_password)
        } else {
            view!!.onValidateSuccess()
        }
    }

    /**
     * Submits the new password. observeOn moves handling of the prefix response onto the main
     * thread before flatMap picks the request.
     */
    override fun onPasswordSmsChanges(password: String) {
        accountInteractor.getPowerPrefix()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn({ throwable ->
                val responseError = PowerPrefixResponse()
                // A prefix failure becomes a PowerPrefixResponse instead of an error. When
                // isNetworkCodeMore400 is false, the error is shown now and success is false, so
                // flatMap returns a failed verification. Otherwise success is true and flatMap
                // goes on to read result.
                if (!NetworkUtil.isNetworkCodeMore400(throwable)) {
                    handleNetworkError(throwable)
                    responseError.setSuccess(false)
                } else {
                    responseError.setSuccess(true)
                }
                responseError
            })
            .flatMap({ response ->
                if (response.success) {
                    val comp = response.result.getComp()
                    val pref = response.result.getPref()
                    // Both values must be non-empty to take the V5 path. If either is null or
                    // empty, for example comp present but pref empty, the plain request without a
                    // solution is sent.
                    if (!comp.isNullOrEmpty() && !pref.isNullOrEmpty()) { //v.5
                        // The solution is computed synchronously inside flatMap, on the thread set
                        // by observeOn above.
                        val pow = PowCalculator.getPowSolution(pref, comp)
                        val setPasswordByCodeV5Request = SetPasswordByCodePOWRequest(
                            password,
                            mAuthCode,
                            pref,
                            comp,
                            pow
                        )
                        return@flatMap accountInteractor.setPasswordByCodeV5(
                            setPasswordByCodeV5Request
                        )
                    } else {
                        val setPasswordByCodeRequest =
                            SetPasswordByCodeRequest(mAuthCode, password)
                        return@flatMap accountInteractor.setPasswordByCode(
                            setPasswordByCodeRequest
                        )
                    }
                } else {
                    // Wraps the failed prefix outcome as a verification response, so onSuccess
                    // handles it like a rejected change. The message stored in reason is not shown
                    // there, since that branch always uses something_wrong.
                    val responseError = PasswordVerificationResponse()
                    responseError.isSuccess = false
                    responseError.reason = response.message
                    return@flatMap Single.just(responseError)
                }
            })
            .doOnError({ throwable -> handleNetworkError(throwable) })
            .subscribe(object : SingleObserver<PasswordVerificationResponse> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the request here lets unbindView and onCleared cancel it.
                    mSubscription.add(d)
                }

                override fun onSuccess(value: PasswordVerificationResponse) {
                    if (value.isSuccess) {
                        // Needs a bound view. The password shown is the one passed to this call.
                        view!!.showProfile(mLogin, password)
                    } else {
                        view!!.showError(R.string.something_wrong)
                    }
                }

                override fun onError(e: Throwable) {
                    handleNetworkError(e)
                }
            })
    }


    /**
     * Runs the same pipeline as onPasswordSmsChanges step for step, with identical requests and
     * view calls.
     */
    override fun onPasswordEmailChanges(password: String) {
        accountInteractor.getPowerPrefix()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn({ throwable ->
                val responseError = PowerPrefixResponse()
                if (!NetworkUtil.isNetworkCodeMore400(throwable)) {
                    handleNetworkError(throwable)
                    responseError.setSuccess(false)
                } else {
                    responseError.setSuccess(true)
                }
                responseError
            })
            .flatMap({ response ->
                if (response.success) {
                    val comp = response.result.getComp()
                    val pref = response.result.getPref()
                    if (!comp.isNullOrEmpty() && !pref.isNullOrEmpty()) { //v.5
                        val pow = PowCalculator.getPowSolution(pref, comp)
                        val setPasswordByCodeV5Request = SetPasswordByCodePOWRequest(
                            password,
                            mAuthCode,
                            pref,
                            comp,
                            pow
                        )
                        return@flatMap accountInteractor.setPasswordByCodeV5(
                            setPasswordByCodeV5Request
                        )
                    } else {
                        val setPasswordByCodeRequest =
                            SetPasswordByCodeRequest(mAuthCode, password)
                        return@flatMap accountInteractor.setPasswordByCode(
                            setPasswordByCodeRequest
                        )
                    }
                } else {
                    val responseError = PasswordVerificationResponse()
                    responseError.isSuccess = false
                    responseError.reason = response.message
                    return@flatMap Single.just(responseError)
                }
            })
            .doOnError({ throwable -> handleNetworkError(throwable) })
            .subscribe(object : SingleObserver<PasswordVerificationResponse> {
                override fun onSubscribe(d: Disposable) {
                    mSubscription.add(d)
                }

                override fun onSuccess(value: PasswordVerificationResponse) {
                    if (value.isSuccess) {
                        view!!.showProfile(mLogin, password)
                    } else {
                        view!!.showError(R.string.something_wrong)
                    }
                }

                override fun onError(e: Throwable) {
                    handleNetworkError(e)
                }
            })
    }

    /**
     * Returns the resolved ErrorType so callers can inspect it. Every view call uses ?., so
     * nothing is shown when no view is bound. For example, a NO_CONNECTION network error calls
     * noNetwork, and another network error with reason "x" shows "x". An empty reason or a
     * non-network error shows resId.
     */
    override fun handleNetworkError(error: Throwable, resId: Int): ErrorType {
        val type = ErrorType.getType(error)
        if (type.isNetworkError) {
            if (type.networkError == NetworkError.Type.NO_CONNECTION) {
                view?.noNetwork()
            } else {
                if (type.networkReason.isEmpty()) {
                    view?.showError(resId)
                } else {
                    view?.showError(type.networkReason)
                }
            }
        } else {
            view?.showError(resId)
        }
        return type
    }

    companion object {
        const val TAG = "PasswordInputPresenter"
    }

}
