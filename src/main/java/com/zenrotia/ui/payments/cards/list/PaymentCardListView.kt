package com.zenrotia.ui.payments.cards.list

import com.zenrotia.ui.payWay.models.PaymentCardModel

interface PaymentCardListView {
    fun showProgress()
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)

    /**
     * The list could not be loaded: the screen shows its error placeholder.
     */
    fun showErrorLoadingData()
    fun onFinancePhone(finance_phone: String?)
    fun onPaymentsCardsList(cards: ArrayList<PaymentCardModel>?)
    fun onAddPaymentCardUrl(user_action_url: String?)
    fun onDeletePaymentCard()
    fun onEditPaymentCard()
}
