/*
 * Contract the search presenter drives: it toggles progress, empty and nothing-found states, shows
 * results or errors, and returns a chosen category through setResultAndComplete.
 */
package com.zenrotia.ui.goods.categories.search

import com.zenrotia.data.model.network.goods.CategoryModel

interface SearchCategoryView {
    fun showError(message: String)
    fun showProgress(show: Boolean)

    fun showSearchResults(list: ArrayList<CategoryModel>)
    fun showEmptyView(show: Boolean)
    fun clearList()
    fun showNothingFoundView(show: Boolean)
    fun onCategoryItemUpdated(position: Int)
    fun startProductDetails(productId: Long)
    fun setResultAndComplete(item: CategoryModel)
}
