/*
 * Opinion result wrapped with a status; status starts true, so isSuccess holds unless set false.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionResponse {
    var status: Boolean = true
    var result: CompanyOpinionResult = CompanyOpinionResult()

    val isSuccess: Boolean
        get() = status
}
