/*
 * The goods screen implements this interface. Through it, the presenter pushes list data, progress
 * and errors and asks the screen to navigate. In selection mode, picked product ids travel as a
 * LongArray, and the mode ends through setResultAndComplete.
 */
package com.zenrotia.ui.goods

import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel

/**
 * Screen contract driven by GoodsListPresenter: the group and product list, with an optional
 * pick-products mode.
 */
interface GoodsListView {
    fun showProgress(show: Boolean)
    fun showEmptyView(show: Boolean)
    fun showError(message: String)
    fun noNetwork()
    fun setTitle(value: String?)
    fun displayCategoriesAndProducts(
        groups: ArrayList<GroupModel>?,
        products: ArrayList<ProductModel>?,
        firstLoad: Boolean
    )
    fun onProductItemUpdated(position: Int)
    fun openGroup(group: GroupModel)
    fun openProduct(product: ProductModel)
    fun notAddProduct(item: ProductModel)
    fun openSearchProducts()
    fun openSearchProductsAndSelect(ids: LongArray)
    fun setSelectedPositionsCount(count: Int)
    fun setResultAndComplete(ids: LongArray)
    fun finishView()
}
