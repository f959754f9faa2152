/*
 * Presenter contract for the goods list: loading groups and products, moving between group levels,
 * search, and product selection.
 */
package com.zenrotia.ui.goods

import com.zenrotia.data.model.network.goods.GroupsResponse
import com.zenrotia.data.model.network.goods.ProductModel

interface IGoodsListPresenter {
    fun loadGoodsGroups()
    fun loadGoodsGroups(isFirstLoad: Boolean)
    fun handleError(throwable: Throwable)
    fun onBackClicked()
    fun displayForLevel(level: Int, isFirstLoad: Boolean)
    /**
     * Returns the function that joins the groups reply and the product list into one
     * ZipGroupsAndProducts value.
     */
    fun mergeLists(): (GroupsResponse, ArrayList<ProductModel>) -> GoodsListPresenter.Companion.ZipGroupsAndProducts
    fun onSearchMenuItemClicked()
    fun onButtonAddPositionsClick()
    fun onProductSelectedIdsUpdated(ids: LongArray?)
}
