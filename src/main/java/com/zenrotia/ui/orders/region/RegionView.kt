/*
 * View contract for the delivery-region list: bar and dialog progress, a no-network state, errors
 * by resource id or text, and the DeliveryRegionModel list.
 */
package com.zenrotia.ui.orders.region

import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel

interface RegionView {
    fun hideProgressBar()
    fun hideProgressDialog()
    fun noNetwork()
    fun showDeliveryRegions(data: ArrayList<DeliveryRegionModel>)
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgressBar()
    fun showProgressDialog()
}
