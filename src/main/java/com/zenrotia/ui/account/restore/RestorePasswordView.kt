/*
 * Contract for the restore-password host screen: which step to show, plus success and error
 * reports.
 */
package com.zenrotia.ui.account.restore

interface RestorePasswordView {

    fun showRestorePasswordView()

    fun showSMSVerificationCodeView()

    fun showEmailVerificationView(login: String)

    fun onSuccess(text: String)

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)
}
