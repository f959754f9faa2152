package com.zenrotia.ui.payments.cards.list

interface IPaymentCardListPresenter {
    fun getFinancePhone()
    fun getPaymentCards()
    fun addPaymentCard()
    fun deletePaymentCard(id: Int)
    fun editPaymentCard(id: Int, primary: Boolean, alias: String?)

    /**
     * With isShowErrorLoadingData an HTTP or network failure also puts the view into its
     * loading-error state. Returns the text to show, empty when the view was already told.
     */
    fun handleError(throwable: Throwable, isShowErrorLoadingData: Boolean = false): String
}
