/*
 * Contract for the new-password screen: the validation result, opening the profile, and errors.
 */
package com.zenrotia.ui.account.restore.password

interface PasswordInputView {

    fun onValidateError(resId: Int)

    fun onValidateSuccess()

    fun showProfile(login: String?, password: String?)

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)
}
