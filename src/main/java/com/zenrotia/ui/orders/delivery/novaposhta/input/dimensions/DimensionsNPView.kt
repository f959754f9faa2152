/*
 * Box-list view contract: notice of a box inserted or removed at a position, a refresh of
 * wholesale items, and the BoxItemModel list to show, which may be null.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel

interface DimensionsNPView {
    fun onItemAdded(position: Int)
    fun onItemRemoved(position: Int)
    fun onWholesaleItemsUpdated()
    fun showDimensions(boxItems: java.util.ArrayList<BoxItemModel>?)
}
