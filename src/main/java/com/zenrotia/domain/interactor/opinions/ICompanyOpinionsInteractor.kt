/*
 * Declares the company-opinion calls as RxJava Singles, each yielding one response or one error.
 * getCompanyOpinions and getCompanyFilters both take isBigl, so a list and its filters can be
 * requested for the same flag value; the list call also takes reset and a filter map. The resolve
 * and dispute flows each pair a states call with a call that sends a request object.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.model.network.opinions.CompanyFiltersResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionsPaginationModel
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.data.model.network.opinions.DisputeOpinionResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionStatesResponse
import com.zenrotia.data.model.network.opinions.OpinionSimpleResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatesResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse

import io.reactivex.Single

import java.util.HashMap

/**
 * Company opinions: paged list, filters, details and the actions on one opinion.
 */
interface ICompanyOpinionsInteractor {

    /**
     * Filter values are non-null Any, so a caller must leave out an empty filter rather than put
     * null.
     */
    fun getCompanyOpinions(reset: Boolean, isBigl: Boolean, filters: HashMap<String, Any>): Single<CompanyOpinionsPaginationModel>

    fun getCompanyFilters(isBigl: Boolean): Single<CompanyFiltersResponse>

    fun getCompanyOpinionInfo(id: Long): Single<CompanyOpinionResponse>

    /**
     * The opinion id travels as a map of String to Long rather than as a bare Long.
     */
    fun setPublishCompanyOpinion(company_opinion_id: HashMap<String, Long>): Single<OpinionSimpleResponse>

    fun setShowHideCompanyOpinion(map: HashMap<String, Any>): Single<OpinionSimpleResponse>

    fun setCompanyCommentOpinion(map: HashMap<String, Any>): Single<OpinionSimpleResponse>

    fun getResolveOpinionStates(): Single<ResolveOpinionIssueStatesResponse>

    fun setResolveOpinion(obj: ResolveOpinionRequest): Single<ResolveOpinionResponse>

    fun getDisputOpinionStates(company_opinion_id: Long): Single<DisputeOpinionStatesResponse>

    fun setDisputOpinion(obj: DisputeOpinionRequest): Single<DisputeOpinionResponse>
}
