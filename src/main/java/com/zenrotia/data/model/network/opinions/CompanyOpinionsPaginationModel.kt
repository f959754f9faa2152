/*
 * A page of opinions with a flag marking whether it is the last page.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionsPaginationModel(
    var isLastPage: Boolean = false,
    var opinions: ArrayList<CompanyOpinionModel> = arrayListOf()
)
