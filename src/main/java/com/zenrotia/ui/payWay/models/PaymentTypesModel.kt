package com.zenrotia.ui.payWay.models

/**
 * Answer of GET invoice/v2/get_payment_types(_for_invoice). Success is status "success"; on
 * failure reason maps a field name to its messages.
 */
class PaymentTypesModel {
    val status: String? = null
    val reason: HashMap<String, ArrayList<String>>? = null
    val result: PaymentTypeModel? = null
}
