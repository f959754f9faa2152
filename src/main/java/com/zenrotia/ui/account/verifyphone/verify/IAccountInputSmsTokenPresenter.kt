/*
 * Presenter for SMS-code entry. It serves both the second sign-in step (email, password and code)
 * and phone confirmation.
 */
package com.zenrotia.ui.account.verifyphone.verify

interface IAccountInputSmsTokenPresenter {

    fun resendSmsToken(email: String, password: String)

    fun signInStepTwo(email: String, password: String, sms_token: String)

    fun confirmAccountPhone(phone: String, code: String)

    fun sendSmsToken(phone: String)

    fun handleError(throwable: Throwable): String
}
