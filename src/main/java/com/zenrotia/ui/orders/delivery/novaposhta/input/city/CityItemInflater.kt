/*
 * Singleton factory that inflates an ItemCityBinding, handed to the city list delegate as its row
 * inflater.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenrotia.databinding.ItemCityBinding

internal object CityItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCityBinding {

    /**
     * Forwards all three arguments unchanged.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemCityBinding =
        ItemCityBinding.inflate(layoutInflater, viewGroup, attachToRoot)

}
