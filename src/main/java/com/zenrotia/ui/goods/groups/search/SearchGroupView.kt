/*
 * Defines what SearchGroupPresenter can do to its screen: toggle progress and the empty and
 * nothing-found states, show results or errors, and return a chosen group.
 */
package com.zenrotia.ui.goods.groups.search

import com.zenrotia.data.model.network.goods.GroupModel

interface SearchGroupView {

    fun showProgress(show: Boolean)
    fun showError(message: String)
    fun showSearchResults(list: ArrayList<GroupModel>)
    fun onGroupItemUpdated(position: Int)
    fun startProductDetails(productId: Long)
    fun clearList()
    fun showEmptyView(show: Boolean)
    fun showNothingFoundView(show: Boolean)
    fun setResultAndComplete(item: GroupModel)

}
