/*
 * Wraps one RepeatingPaymentModel result together with a status. Success needs the status to equal
 * "success".
 */
package com.zenrotia.data.model.network.payments

class RegularPaymentResponse {
    var status: String? = ""
    var result: RepeatingPaymentModel? = null

    fun isSuccess(): Boolean {
        return !status.isNullOrEmpty() && status == "success"
    }
}
