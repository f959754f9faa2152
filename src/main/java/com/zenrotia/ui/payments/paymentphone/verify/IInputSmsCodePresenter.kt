/*
 * SMS step presenter: confirm a code, resend it to a phone, and turn a failure into a String.
 */
package com.zenrotia.ui.payments.paymentphone.verify

interface IInputSmsCodePresenter {
    fun confirmFinancePhone(code: String)
    fun resendCode(phone: String)
    fun handleError(throwable: Throwable): String
}
