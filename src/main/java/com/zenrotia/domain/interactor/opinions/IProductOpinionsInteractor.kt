/*
 * Declares the product-opinion calls as RxJava Singles, each giving one response or one error. The
 * complaint and comment calls both take a String-to-Any map and return the same
 * OpinionSimpleResponse.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.model.network.opinions.OpinionSimpleResponse
import com.zenrotia.data.model.network.opinions.ProductFiltersResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionsPaginationModel

import io.reactivex.Single

import java.util.HashMap

/**
 * Product opinions: paged list, filters, details, complaint and comment.
 */
interface IProductOpinionsInteractor {

    /**
     * Unlike the company list, this takes no isBigl flag, only reset and the filters.
     */
    fun getProductOpinions(reset: Boolean, filters: HashMap<String, Any>): Single<ProductOpinionsPaginationModel>

    fun getProductFilters(): Single<ProductFiltersResponse>

    fun getProductOpinionInfo(id: Long): Single<ProductOpinionResponse>

    fun setComplainProductOpinion(map: HashMap<String, Any>): Single<OpinionSimpleResponse>

    fun setProductCommentOpinion(map: HashMap<String, Any>): Single<OpinionSimpleResponse>
}
