/*
 * View contract for the warehouse list: bar and dialog progress, a no-network state, errors by
 * resource id or text, and a non-null WarehousesItemModel list.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel

interface WarehouseNPView {
    fun hideProgressBar()
    fun hideProgressDialog()
    fun noNetwork()
    fun showDeliveryWarehouses(data: ArrayList<WarehousesItemModel>)
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgressBar()
    fun showProgressDialog()
}
