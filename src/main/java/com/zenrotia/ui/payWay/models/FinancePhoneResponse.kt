package com.zenrotia.ui.payWay.models

/**
 * Answer of the finance-phone calls. Success is status "ok" with a result; otherwise errors maps
 * a field name to its message.
 */
class FinancePhoneResponse {
    val status: String? = null
    val result: FinancePhoneModel? = null
    val errors: HashMap<String, Any> = HashMap()

    class FinancePhoneModel {
        val finance_phone: String? = null
    }
}
