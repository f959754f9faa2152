package com.zenrotia.data.model.network.opinions

class CompanyOpinionsResult {
    var pagination: OpinionsPagination = OpinionsPagination()
    var opinions: ArrayList<CompanyOpinionModel> = arrayListOf()
}

/**
 * lastPage is the last page the server has for the current filters.
 */
class OpinionsPagination {
    var lastPage: Int = 1
}
