/*
 * View contract for street suggestions: bar and dialog progress, a no-network state, and errors by
 * resource id or text.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel

interface StreetNPView {
    fun hideProgressBar()
    fun hideProgressDialog()
    fun noNetwork()
    /**
     * The list may be null here, unlike the city and warehouse lists.
     */
    fun showDeliveryStreets(data: ArrayList<StreetModel>?)
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgressBar()
    fun showProgressDialog()
}
