/*
 * Screen contract for choosing a delivery city: two progress indicators (bar and dialog), a
 * no-network state, errors by resource id or text, and the loaded CityModel list.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel

interface ChoiceCityNPView {
    fun hideProgressBar()
    fun hideProgressDialog()
    fun noNetwork()
    fun showDeliveryCities(data: ArrayList<CityModel>)
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgressBar()
    fun showProgressDialog()
}
