/*
 * Presenter contract for the restore screen: login validation, forgot-password request and error
 * handling.
 */
package com.zenrotia.ui.account.restore.main

import com.zenrotia.R

interface IRestorePasswordPresenter {

    fun validate(login: String)

    fun onForgotPassword(login: String)

    fun handleNetworkError(error: Throwable, errRes: Int =R.string.error_fetch_data)
}
