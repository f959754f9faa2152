package com.zenrotia.ui.payWay.models

/**
 * The saved bank cards of the company.
 */
class GetPaymentCardsModel {
    val cards: ArrayList<PaymentCardModel>? = ArrayList()
}
