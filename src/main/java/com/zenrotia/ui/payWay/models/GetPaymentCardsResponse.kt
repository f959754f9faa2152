package com.zenrotia.ui.payWay.models

/**
 * Answer of GET evo_pay/v1/cards. Success is status "ok".
 */
class GetPaymentCardsResponse {
    val status: String? = null
    val result: GetPaymentCardsModel? = null
}
