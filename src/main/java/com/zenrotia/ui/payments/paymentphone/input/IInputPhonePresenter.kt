package com.zenrotia.ui.payments.paymentphone.input

interface IInputPhonePresenter {
    fun getFinancePhone()
    fun verifyFinancePhone(phone: String)

    /**
     * Shows or hides the phone error on the view; true when the phone may be sent.
     */
    fun validate(phone: String): Boolean
    fun handleError(throwable: Throwable): String
}
