/*
 * Methods the opinion details screen exposes: the loaded CompanyOpinionResult, the outcome of
 * publishing, showing or hiding, and a comment added to an opinion.
 */
package com.zenrotia.ui.opinions.company.details

import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionResult

/**
 * Callbacks the company opinion details presenter uses to update the screen.
 */
interface CompanyOpinionInfoView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showProgress()
    fun hideProgress()
    fun onCompanyOpinionInfo(companyOpinionResult: CompanyOpinionResult)
    /**
     * Takes only the opinion id, while the list screen's publishOpinion gets the whole model.
     */
    fun publishOpinion(id: Long, isSuccess: Boolean)
    fun showHideOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean)
    fun onCommentAdded(company_opinion_id: Long, comment_text: String)
}
