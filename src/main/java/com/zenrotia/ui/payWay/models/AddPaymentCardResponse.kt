package com.zenrotia.ui.payWay.models

/**
 * Answer of the EvoPay card calls (add, edit, delete, pay). Success is status "ok"; result then
 * holds the page the user must open to finish the action.
 */
class AddPaymentCardResponse {
    val status: String? = null
    val result: UserActionModel? = null

    class UserActionModel {
        val user_action_url: String? = null
    }
}
