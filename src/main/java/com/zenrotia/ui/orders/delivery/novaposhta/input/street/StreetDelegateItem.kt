/*
 * Binds street rows for the street list. It accepts only StreetModel items, inflates
 * ItemStreetBinding, writes each street's text into nameTextView and passes the click callback to
 * BaseItemDelegate.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel
import com.zenrotia.databinding.ItemStreetBinding
import ua.midanor.b2b.core_ui.delegation_adapter.BaseItemDelegate

class StreetDelegateItem(private val onItemClicked: (StreetModel) -> Unit) : BaseItemDelegate<StreetModel, Any, ItemStreetBinding>(ItemStreetBinding::inflate, onItemClicked) {

    override fun isCurrentItemType(item: Any): Boolean {
        return item is StreetModel
    }

    override fun onBindViewBinding(item: StreetModel, binding: ItemStreetBinding) {
        binding.nameTextView.text = item.text
    }
}
