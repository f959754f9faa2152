/*
 * Wraps one balance set together with a status. isSuccess is true only when the status equals
 * "success".
 */
package com.zenrotia.data.model.network.payments

class BalancesProsaleResponse {
    var status: String? = ""
    var result: BalanceProsaleModel? = null

    fun isSuccess(): Boolean {
        return !status.isNullOrEmpty() && status == "success"
    }
}
