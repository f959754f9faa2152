/*
 * Reports success only when status is exactly "success"; "Success", null and empty all give false.
 */
package com.zenrotia.data.model.network.payments

class TariffPackagesResponse {

    var status: String? = ""
    var result: TariffPackageResultModel? = null

    fun isSuccess() : Boolean {
        return !status.isNullOrEmpty() && status == "success"
    }
}
