/*
 * Presenter for company opinions: two loadOpinions overloads, the longer one with a first-load
 * flag, plus filter loading, publish and show/hide actions, and error handling; query params
 * travel as a String-to-Any map.
 */
package com.zenrotia.ui.opinions.company

import com.zenrotia.data.model.network.opinions.CompanyOpinionModel

interface ICompanyOpinionsPresenter {
    fun loadOpinions(isBigl: Boolean, params: HashMap<String, Any>)
    fun loadOpinions(is_first_load: Boolean, is_bigl: Boolean, params: HashMap<String, Any>)
    fun loadFilters(is_bigl: Boolean)
    fun setPublishCompanyOpinion(companyOpinionModel: CompanyOpinionModel)
    fun setShowHideCompanyOpinion(companyOpinionModel: CompanyOpinionModel, is_show_hide: Boolean)
    fun handleError(t: Throwable)
}
