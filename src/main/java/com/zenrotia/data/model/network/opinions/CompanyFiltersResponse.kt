/*
 * Wraps a filters result with a status flag that isSuccess returns unchanged.
 */
package com.zenrotia.data.model.network.opinions

class CompanyFiltersResponse {
    var status: Boolean = true
    var result: CompanyFiltersResult = CompanyFiltersResult()

    val isSuccess: Boolean
        get() = status
}
