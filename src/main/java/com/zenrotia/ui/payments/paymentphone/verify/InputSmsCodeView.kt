/*
 * SMS step view: progress and errors, a code shown as a CharArray, the verified signal, and a
 * resend timer that is shown, updated in seconds and hidden.
 */
package com.zenrotia.ui.payments.paymentphone.verify

interface InputSmsCodeView {
    fun showProgress()
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun phoneWasVerified()
    fun showCode(code: CharArray)
    fun showResendSmsTimer()
    fun hideResendSmsTimer()
    fun updateResendSmsTimer(seconds: Long)
}
