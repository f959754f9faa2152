/*
 * Renders a DeliveryRegionModel row for the delegation adapter, showing its title and passing the
 * click callback to the base delegate, which invokes it with the tapped model. City entries get
 * the regular font and all other regions the bold one.
 */
package com.zenrotia.ui.orders.region

import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.databinding.ItemRegionBinding
import com.zenrotia.utils.extensions.setFont

import ua.midanor.b2b.core_ui.delegation_adapter.BaseItemDelegate

class DeliveryRegionDelegateItem(onItemClicked: (DeliveryRegionModel) -> Unit) :
    BaseItemDelegate<DeliveryRegionModel, Any, ItemRegionBinding>(
        ItemRegionBinding::inflate,
        onItemClicked
    ) {
    override fun onBindViewBinding(item: DeliveryRegionModel, binding: ItemRegionBinding) {
        binding.nameTextView.text = item.title

        // The font is set in both branches because a recycled row would otherwise keep the
        // previous item's font.
        if (item.is_city) {
            binding.nameTextView.setFont(R.font.roboto_regular)
        } else {
            binding.nameTextView.setFont(R.font.roboto_bold)
        }
    }

    /**
     * The adapter holds items of type Any, so this check routes only DeliveryRegionModel items to
     * this delegate.
     */
    override fun isCurrentItemType(item: Any): Boolean {
        return item is DeliveryRegionModel
    }
}
