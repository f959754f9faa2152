/*
 * Binds one warehouse row in a delegation adapter: it shows the item's text and passes the item
 * back through the constructor callback when the row's parent view is tapped.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.databinding.ItemWarehouseNpBinding

import ua.midanor.b2b.core_ui.delegation_adapter.BaseItemDelegate

class WarehouseNPDelegateItem(private val onItemClicked: (WarehousesItemModel) -> Unit) :
    BaseItemDelegate<WarehousesItemModel, Any, ItemWarehouseNpBinding>(ItemWarehouseNpBinding::inflate) {

    override fun onBindViewBinding(item: WarehousesItemModel, binding: ItemWarehouseNpBinding) {
        binding.nameTextView.text = item.text

        binding.regionParentView.setOnClickListener {
            onItemClicked(item)
        }
    }

    /**
     * Claims only WarehousesItemModel entries, so other item types reach other delegates.
     */
    override fun isCurrentItemType(item: Any): Boolean {
        return item is WarehousesItemModel
    }
}
