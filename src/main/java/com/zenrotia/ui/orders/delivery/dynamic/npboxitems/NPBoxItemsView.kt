/*
 * Methods a box-items screen exposes: fetched sections, dimensions, rows reported by position when
 * added or removed, and a finish call with a field key.
 */
package com.zenrotia.ui.orders.delivery.dynamic.npboxitems

import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface NPBoxItemsView {
    fun hideProgress()
    fun npBoxItemFetched(sections: ArrayList<DeliverySectionViewModel>?)
    /**
     * Closes the screen and passes back the key of the field it was opened for.
     */
    fun onFinish(fieldKey: String)
    fun onItemAdded(position: Int)
    fun onItemRemoved(position: Int)
    fun onWholesaleItemsUpdated()
    fun showDimensions(items: ArrayList<DeliverySectionViewModel>?)
    fun showError(message: String?)
    fun showProgress()
}
