/*
 * Methods the company opinions list screen exposes: full-screen, simple and bottom-of-list
 * progress, the opinions with a reset flag, the filter model, and the outcome of publishing or
 * hiding an opinion.
 */
package com.zenrotia.ui.opinions.company

import com.zenrotia.data.model.network.opinions.CompanyFilterModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel

/**
 * Callbacks the company opinions presenter uses to update the list screen.
 */
interface CompanyOpinionsView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showProgress()
    fun showSimpleProgress()
    fun hideProgress()
    fun showBottomLoad()
    fun hideBottomLoad()
    fun showCompanyOpinions(opinions: ArrayList<CompanyOpinionModel>, reset: Boolean)
    fun showCompanyFilters(filter: CompanyFilterModel)
    /**
     * isSuccess reports whether publishing worked, and the opinion is passed back with it.
     */
    fun publishOpinion(companyOpinionModel: CompanyOpinionModel, isSuccess: Boolean)
    fun showHideOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean)
}
