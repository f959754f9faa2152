/*
 * Methods a group list screen exposes, including multi-select: refreshing one item by position, a
 * count of selected positions, and group ids passed as a LongArray.
 */
package com.zenrotia.ui.goods.groups

import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel

/**
 * Screen contract driven by GroupListPresenter.
 */
interface GroupListView {
    fun showProgress(show: Boolean)
    fun showEmptyView(show: Boolean)
    fun showError(message: String)
    fun setTitle(value: String?)
    fun displayGroups(groups: ArrayList<GroupModel>)
    fun onGroupItemUpdated(position: Int)
    fun checkGroup(group: GroupModel)
    fun openGroup(product: ProductModel)
    fun openSearchGroup()
    fun openSearchGroupsAndSelect(ids: LongArray)
    fun setSelectedPositionsCount(count: Int)
    /**
     * Hands back the chosen group ids in the same LongArray form that openSearchGroupsAndSelect
     * takes.
     */
    fun setResultAndComplete(ids: LongArray)
    /**
     * Accepts null, so the screen can close with no group.
     */
    fun finishView(selectedGroupModel: GroupModel?)
}
