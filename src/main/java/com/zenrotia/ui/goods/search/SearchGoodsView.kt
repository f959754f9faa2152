/*
 * Callbacks the search presenter uses to drive its screen: list contents, progress, errors,
 * selection count and navigation.
 */
package com.zenrotia.ui.goods.search

import com.zenrotia.data.model.network.goods.ProductModel

interface SearchGoodsView {
    fun showSearchResults(list: ArrayList<ProductModel>, reset: Boolean)
    fun clearList()
    fun showError(errorMessage: String)
    fun startProductDetails(id: Long)
    fun setSelectedPositionsCount(count: Int)
    fun showProgress(isShow: Boolean)
    /**
     * Receives the selected ids when the add-positions button is pressed.
     */
    fun setResultAndComplete(arrayIds: LongArray)

    fun onProductItemUpdated(item: ProductModel)
    fun notAddProduct(item: ProductModel)

    fun showEmptyView(isShow: Boolean)
    fun showNothingFoundView(isShow: Boolean)

}
