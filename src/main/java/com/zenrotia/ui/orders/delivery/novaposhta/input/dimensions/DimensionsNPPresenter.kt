/*
 * Keeps the box list in a ViewModel and serves as the adapter's add and remove listener. bindView
 * pushes boxItems to the view. Each add or remove changes the list first and then tells the
 * attached view which index changed.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

import androidx.lifecycle.ViewModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPAdapter.BoxItemsActionListener

class DimensionsNPPresenter : ViewModel(), BoxItemsActionListener {

    var boxItems: ArrayList<BoxItemModel>? = arrayListOf()
    private var view: DimensionsNPView? = null

    fun unbindView() {
        this.view = null
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the view reference so the cleared ViewModel keeps no view alive.
        unbindView()
    }

    fun bindView(view: DimensionsNPView) {
        this.view = view
        this.view?.showDimensions(boxItems)
    }

    override fun onClickRemoveItem(position: Int) {
        // The item is removed before the view is notified, so the view sees the updated list. If
        // boxItems is null, nothing is removed but the view is still notified.
        boxItems?.removeAt(position)
        view?.onItemRemoved(position)
    }

    override fun onClickAddItem() {
        boxItems?.add(BoxItemModel())
        // The new item's index is size minus 1: size 3 after adding gives onItemAdded(2). Skipped
        // when boxItems is null.
        boxItems?.size?.minus(1)?.let {
            view?.onItemAdded(it)
        }
    }

    companion object {
        val TAG = "DimensionsNPPresenter"
    }
}
