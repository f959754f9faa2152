/*
 * Holds available payment options; isSuccess is true only when status equals "success".
 */
package com.zenrotia.data.model.network.orders

class PaymentOptionsResponse {
    private var status: String = ""
    var options: ArrayList<PaymentOptionModel> = ArrayList()

    val isSuccess: Boolean get() = status.isNotEmpty() && status == "success"
}
