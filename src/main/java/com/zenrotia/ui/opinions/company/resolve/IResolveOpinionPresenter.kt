/*
 * Presenter for resolving an opinion: fetches the possible reasons, sends a ResolveOpinionRequest
 * and handles errors.
 */
package com.zenrotia.ui.opinions.company.resolve

import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest

interface IResolveOpinionPresenter {
    fun getResolveOpinionReasons()
    fun setResolveOpinion(obj: ResolveOpinionRequest)
    fun handleError(throwable: Throwable)
}
