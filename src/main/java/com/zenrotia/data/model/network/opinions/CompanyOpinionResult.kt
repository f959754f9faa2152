/*
 * One opinion together with its comments, the list starting empty.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionResult {
    var opinion: CompanyOpinionModel = CompanyOpinionModel()
    var comments: ArrayList<CompanyOpinionCommentModel> = arrayListOf()
}
