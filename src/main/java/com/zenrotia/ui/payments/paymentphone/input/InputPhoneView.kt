package com.zenrotia.ui.payments.paymentphone.input

interface InputPhoneView {
    fun showProgress()
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showPhoneError(resId: Int)
    fun showPhoneError(str: String)
    fun hidePhoneError()
    fun onFinancePhone(finance_phone: String?)

    /**
     * The code was sent to phone: the next step asks for it.
     */
    fun showInputSmsCode(phone: String)
}
