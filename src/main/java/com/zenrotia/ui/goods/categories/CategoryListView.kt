/*
 * Methods a category picker screen exposes: progress and empty-state toggles, error and title
 * text, and one call that shows categories together with suggested ones.
 */
package com.zenrotia.ui.goods.categories

import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel

/**
 * Screen contract driven by CategoryListPresenter.
 */
interface CategoryListView {
    fun showProgress(show: Boolean)
    fun showEmptyView(show: Boolean)
    fun showError(message: String?)
    fun setTitle(value: String?)
    fun displayCategoriesAndSuggest(category: ArrayList<CategoryModel>, suggestCategory: ArrayList<SuggestCategoryModel>)
    fun clickCategory(category: CategoryModel)
    fun clickSuggestCategory(suggestCategory: SuggestCategoryModel)
    fun openSearchCategory()
    /**
     * Accepts null, so the screen can close without a chosen category.
     */
    fun finishView(category: CategoryModel?)
}
