/*
 * Contract for the screen that validates the login and sends the forgot-password request.
 */
package com.zenrotia.ui.account.restore.main

interface RestorePasswordView {

    fun onValidateSuccess()

    fun onValidateError(errRes: Int)

    fun onValidateError(text: String)

    fun onForgotPasswordRequestSuccess(login: String)

    fun noNetwork()

    fun showError(errRes: Int)

    fun showError(text: String)
}
