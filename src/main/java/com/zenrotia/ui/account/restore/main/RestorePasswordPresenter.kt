/*
 * Validates the restore login and sends the forgot-password request for the fragment, reporting
 * back only through the bound RestorePasswordView. The fragment binds itself before validate can
 * run and unbinds on destroy; request callbacks use a null-safe view, so results that arrive after
 * unbinding are dropped. Each request's Disposable goes into one CompositeDisposable that
 * unbindView clears and onCleared disposes. Request failures pass through handleNetworkError,
 * which chooses between a no-network notice, a server-provided message and a fallback string
 * resource.
 */
package com.zenrotia.ui.account.restore.main

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.restore.ErrorType
import com.zenrotia.ui.account.restore.NetworkError
import com.zenrotia.ui.account.restore.passwordModels.BasePasswordResponse
import com.zenrotia.ui.account.restore.passwordModels.ForgotPasswordRequest
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.utils.DataValidator
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.regex.Pattern
import retrofit2.HttpException

class RestorePasswordPresenter(private val mUserInteractor: AccountInteractor) : ViewModel(),
    IRestorePasswordPresenter {

    companion object {
        const val TAG = "RestorePasswordPresent"
    }

    /**
     * Nullable so that results arriving after unbindView are ignored by the ?. calls below.
     */
    private var view: RestorePasswordView? = null
    private val mSubscription: CompositeDisposable = CompositeDisposable()

    fun bindView(_view: RestorePasswordView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Clearing disposes pending requests and keeps the container usable for the next bindView.
        mSubscription.clear()
    }

    /**
     * Unlike clear, dispose leaves the container rejecting any later additions, which suits a
     * ViewModel that is being discarded.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        mSubscription.dispose()

    }

    /**
     * Order matters: a login accepted by either validator succeeds first; otherwise a leading "+"
     * or digits only, such as "+12" or "0501", gets the phone-format hint, and anything else, such
     * as "abc", gets wrong_format.
     */
    override fun validate(login: String) {
        // matches() needs the whole string to be digits, so "12a" falls through to wrong_format.
        val p = Pattern.compile("[0-9]+")
        val m = p.matcher(login)

        when {
            DataValidator.isValidEmail(login) ||
                    DataValidator.isValidMobile(login) -> {
                        view!!.onValidateSuccess()
            }

            login.startsWith("+") || m.matches() -> view!!.onValidateError(R.string.phone_example_label)

            else -> {
                view!!.onValidateError(R.string.wrong_format)
            }
        }
    }

    override fun onForgotPassword(login: String) {
        // For example, "38+050" becomes "+38050" if the mobile validator accepts it, since every
        // "+" is removed before one is prefixed.
        val data: String
        // phone numbers are sent with a single leading "+"
        data = if (DataValidator.isValidMobile(login)) {
            "+" + login.replace("+", "")
        } else {
            login
        }
        mUserInteractor.forgotPassword(ForgotPasswordRequest(data))
           .subscribe(object : SingleObserver<BasePasswordResponse> {
                override fun onSubscribe(d: Disposable) {
                    // Registered so that unbindView or onCleared can cancel the request while it
                    // is in flight.
                    mSubscription.add(d)
                }

                override fun onSuccess(result: BasePasswordResponse) {
                    if (result.isSuccess) {
                        // The original login, not the normalized data, is passed back so the
                        // fragment can choose between SMS and email routing.
                        if (DataValidator.isValidEmail(login) || DataValidator.isValidMobile(login)) {
                            view?.onForgotPasswordRequestSuccess(login)
                        }

                    } else view?.showError(result.result!!)
                }

                override fun onError(error: Throwable) {
                    if (error.message != null) {
                        Log.e("RestorePasswordPres", error.message.toString())
                    }
                    // Called with one argument, so errRes takes the interface default,
                    // error_fetch_data, because an override cannot declare its own default.
                    handleNetworkError(error)
                }

            })

    }

    override fun handleNetworkError(error: Throwable, errRes:Int) {
        try {
            // ErrorType classification comes first, so a network-type error never reaches the
            // HttpException branch.
            val errorType = ErrorType.getType(error)

            if (errorType.isNetworkError) {
                if (errorType.getNetworkError() == NetworkError.Type.NO_CONNECTION) {
                    view?.noNetwork()

                } else {
                    // An empty networkReason falls back to the errRes resource.
                    if (errorType.networkReason.isEmpty()) {
                        view?.showError(errRes)
                    } else {
                        view?.showError(errorType.networkReason)
                    }
                }
            } else if (error is HttpException) {
                if (error.response()?.errorBody() != null) {
                    try {
                        var jsonStr: String? = null
                        if (error.response() != null && error.response()!!.errorBody() != null)
                            // string() consumes the response body, so it is read only once and
                            // kept in jsonStr.
                            jsonStr = error.response()!!.errorBody()!!.string()

                        if (jsonStr != null && jsonStr.isNotEmpty()) {
                            // The body is parsed as SignInRes and its reason is shown as a field
                            // error through onValidateError(String), which also hides progress; a
                            // parse failure falls to the catch and shows errRes.
                            val res =
                                Gson().fromJson(jsonStr, SignInRes::class.java)
                            view?.onValidateError(res.reason)

                        } else
                            view?.showError(errRes)
                    } catch (e: Exception) {
                        Log.e(TAG, "error is HttpException >>> ${e.message}")
                        view?.showError(errRes)
                    }

                } else {
                    view?.showError(errRes)
                }
            } else {
                view?.showError(errRes)
            }

        } catch (e: Exception) {
            // Any failure while classifying or reporting shows the generic something_wrong message
            // and records the exception in Crashlytics; that report is itself guarded so it cannot
            // throw out of this handler.
            Log.e(TAG, "handleNetworkError >>> ${e.message}")
            view?.showError(R.string.something_wrong)
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e1: Exception) {
                Log.e(TAG, "handleNetworkError >>> ${e1.message}")
            }
        }
    }


}
