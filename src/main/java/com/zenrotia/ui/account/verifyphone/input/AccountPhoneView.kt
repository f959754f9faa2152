/*
 * Contract for the phone-input screen: phone errors, progress, errors and moving on to SMS-code
 * entry.
 */
package com.zenrotia.ui.account.verifyphone.input

interface AccountPhoneView {

    fun showInputSmsCode(phone: String)

    fun showPhoneError(resId: Int)

    fun showPhoneError(str: String)

    fun hidePhoneError()

    fun showProgress()

    fun hideProgress()

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)
}
