/*
 * Opinions result wrapped with a status; isSuccess is true by default because status starts true.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionsResponse {
    var status: Boolean = true
    var result: CompanyOpinionsResult = CompanyOpinionsResult()

    val isSuccess: Boolean
        get() = status
}
