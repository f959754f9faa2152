package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.databinding.ItemCityBinding

import ua.midanor.b2b.core_ui.delegation_adapter.BaseItemDelegate

internal class ChoiceCityDelegateItem(
    private val onItemClicked: (CityModel) -> Unit
) : BaseItemDelegate<CityModel, Any, ItemCityBinding>(CityItemInflater, onItemClicked) {

    // The row's tap is set by BaseItemDelegate on every bind (after this), so a recycled row
    // reports the city it currently shows.
    override fun onBindViewBinding(item: CityModel, binding: ItemCityBinding) {
        binding.nameTextView.text = item.text
    }

    /**
     * Claims every CityModel in the mixed list; other items go to other delegates.
     */
    override fun isCurrentItemType(item: Any): Boolean = item is CityModel

}
