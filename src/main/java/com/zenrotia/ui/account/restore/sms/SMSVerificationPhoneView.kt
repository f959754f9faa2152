/*
 * Contract for the SMS-code step of password restore. It covers input validation, the outcome of
 * the code check, error display and the resend countdown.
 */
package com.zenrotia.ui.account.restore.sms

import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import java.util.ArrayList

interface SMSVerificationPhoneView {

    fun onValidateError(resId: Int)

    fun onValidateSuccess()

    fun showErrorInputCode(httpCode: Int)

    fun onChoosePassword(userId: Int, authCode: String, phone: String)

    fun onChooseAccount(smsTokenVerificationUserModels: ArrayList<SmsTokenVerificationUserModel>)

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)

    fun showResendSmsTimer()

    fun hideResendSmsTimer()

    fun updateResendSmsTimer(seconds: Long)

    /**
     * A tick of the resend countdown, in whole seconds left.
     */
    fun onTimerCounter(seconds: Int) {
        // The seconds are passed on unchanged, only widened to Long; for example, a tick of 42
        // shows as 42.
        updateResendSmsTimer(seconds.toLong())
    }
}
