/*
 * Wraps a list of package offers together with a status. It counts as a success only when the
 * status is exactly "success".
 */
package com.zenrotia.data.model.network.payments

class PackageOffersResponse {
    var status: String? = ""
    var result: ArrayList<PackageOfferModel>? = ArrayList()

    fun isSuccess(): Boolean {
        return !status.isNullOrEmpty() && status == "success"
    }
}
