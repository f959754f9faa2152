/*
 * Wraps a list of balance entries together with a status string. Success means the status is
 * exactly "success".
 */
package com.zenrotia.data.model.network.payments

class BalancesResponse {
    var status: String? = ""
    var result: ArrayList<BalanceModel>? = ArrayList()

    fun isSuccess(): Boolean {
        return !status.isNullOrEmpty() && status == "success"
    }
}
