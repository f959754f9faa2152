/*
 * Methods the resolve screen exposes: progress, no-network and error callbacks, plus the reasons
 * list and the server's reply once a resolution is sent.
 */
package com.zenrotia.ui.opinions.company.resolve

import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatus
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse

interface ResolveOpinionView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showProgress()
    fun hideProgress()
    fun onResolveOpinionStates(issue_states: ArrayList<ResolveOpinionIssueStatus>)
    /**
     * Receives the response to the request that setResolveOpinion sends.
     */
    fun onSetResolveOpinionStates(resolveOpinionResponse: ResolveOpinionResponse)
}
