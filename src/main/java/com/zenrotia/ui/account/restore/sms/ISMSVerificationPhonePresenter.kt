package com.zenrotia.ui.account.restore.sms

import androidx.annotation.StringRes
import com.zenrotia.R
import com.zenrotia.ui.account.restore.ErrorType

interface ISMSVerificationPhonePresenter {

    fun validate(smsCode: String)

    fun resendCode1(phone: String)

    fun onVerificationCode(phone: String, smsToken: String)

    fun resendCode(phone: String)

    fun handleError(throwable: Throwable): String

    /**
     * resId is the message shown when the error carries no server-supplied reason.
     */
    fun handleNetworkError(error: Throwable, @StringRes resId: Int = R.string.error_fetch_data): ErrorType
}
