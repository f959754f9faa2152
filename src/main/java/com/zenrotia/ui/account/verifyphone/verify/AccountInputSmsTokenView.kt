/*
 * Contract for the SMS-code entry screen, used both for the sign-in code and for phone
 * confirmation. It also covers the resend countdown.
 */
package com.zenrotia.ui.account.verifyphone.verify

import com.zenrotia.ui.account.signin.model.dto.SignInRes

interface AccountInputSmsTokenView {

    fun showCode(code: CharArray)

    fun showProgress()

    fun hideProgress()

    fun phoneWasVerified(signInRes: SignInRes)

    fun phoneWasVerified()

    fun showResendSmsTimer()

    fun hideResendSmsTimer()

    fun updateResendSmsTimer(seconds: Long)

    /**
     * A tick of the resend countdown, in milliseconds left.
     */
    fun tickResendSmsTimer(millisUntilFinished: Long) {
        // Integer division drops the fraction of a second: 59,999 ms shows as 59, and 999 ms shows
        // as 0.
        updateResendSmsTimer(millisUntilFinished / 1000)
    }

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)
}
