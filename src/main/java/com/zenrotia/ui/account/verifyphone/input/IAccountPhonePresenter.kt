/*
 * Presenter for phone entry: it validates the phone, submits it and turns errors into text.
 */
package com.zenrotia.ui.account.verifyphone.input

interface IAccountPhonePresenter {

    fun verifyAccountPhone(phone: String)

    fun validate(phone: String): Boolean

    fun handleError(throwable: Throwable): String
}
