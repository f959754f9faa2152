/*
 * Wraps an invoices result together with a status. isSuccess needs the status to be exactly
 * "success".
 */
package com.zenrotia.data.model.network.payments

class InvoicesResponse {
    var status: String? = ""
    var result: InvoicesResultModel? = null

    fun isSuccess(): Boolean {
        return !status.isNullOrEmpty() && status == "success"
    }
}
