/*
 * Presenter for a single company opinion: loads it by id, publishes it, shows or hides it, adds
 * comment text to it by id, and handles errors.
 */
package com.zenrotia.ui.opinions.company.details

import com.zenrotia.data.model.network.opinions.CompanyOpinionModel

interface ICompanyOpinionInfoPresenter {
    fun loadOpinionInfo(id: Long)
    fun setPublishCompanyOpinion(id: Long)
    fun setShowHideCompanyOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean)
    fun setCompanyCommentOpinion(company_opinion_id: Long, comment_text: String)
    fun handleError(throwable: Throwable)
}
