/*
 * Implemented by ProductOpinionsFragment: the presenter drives progress, no-network and errors,
 * adds or removes a loader at the bottom of the list, delivers pages of opinions and sends the
 * filter sets that become tabs.
 */
package com.zenrotia.ui.opinions.product

import com.zenrotia.data.model.network.opinions.ProductFilterSetModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel

/**
 * Callbacks the product opinions presenter uses to update the list screen.
 */
interface ProductOpinionsView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showProgress()
    fun hideProgress()
    fun showBottomLoad()
    fun hideBottomLoad()
    /**
     * In the fragment, an empty list shows the empty state when reset is true or no items are
     * shown; otherwise the list is handed to the adapter with reset.
     */
    fun showProductOpinions(opinions: ArrayList<ProductOpinionModel>, reset: Boolean)
    fun showProductFilters(filterSets: ArrayList<ProductFilterSetModel>)
}
