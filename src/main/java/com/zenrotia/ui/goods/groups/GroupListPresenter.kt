/*
 * Drives a drill-down browser of goods groups for a GroupListView, keeping the navigation state in
 * a ViewModel so it outlives view rebinding. Opening a group pushes a level: mapGroupLevels holds
 * the group opened at each depth, and mapGroupsOfLevel holds the list loaded for that depth. Going
 * back pops a level and redisplays the cached list without reloading it. selectedGroup is the one
 * checked group, and its check is reapplied to every list that is shown.
 */
package com.zenrotia.ui.goods.groups

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import io.reactivex.disposables.CompositeDisposable

class GroupListPresenter(private val goodsInteractor: GoodsInteractor,
                         private val context: Application) : ViewModel(),
    GroupsPageAdapter.GroupsPageActionsListener {
    private val compositeSubscription = CompositeDisposable()
    /**
     * Depth of the drill-down, where 0 is the top list; it is the key used in both maps below.
     */
    private var currentGroupLevel = 0
    private val mapGroupLevels = hashMapOf<Int, GroupModel>()
    private val mapGroupsOfLevel = hashMapOf<Int, ArrayList<GroupModel>>()

    private var view: GroupListView? = null

    var rootGroup: GroupModel? = null
    var isDisplayInSeparateActivity: Boolean = false
    var selectedGroup: GroupModel? = null

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    fun unbindView() {
        view = null
    }

    fun bindView(view: GroupListView) {
        this.view = view

        // At level 0 the top list is fetched again on every bind, while deeper levels keep their
        // cached state and are only retitled.
        if (currentGroupLevel == 0) {
            firstLoad()
        }

        if (isDisplayInSeparateActivity) rootGroup?.let {
            view.setTitle(it.name)
        }

        when {
            currentGroupLevel > 0 -> {
                mapGroupLevels[currentGroupLevel]!!.run {
                    view.setTitle(this.name)
                }
            }
        }

        // Records the current root at this level so that onBackClicked can restore it as rootGroup
        // when it returns here.
        if (rootGroup != null) mapGroupLevels[currentGroupLevel] = rootGroup!!
    }

    private fun loadGoodsGroups(isFirstLoad: Boolean = false) {
        view?.showProgress(true)

        // The first load asks with -1 instead of a group id; later loads fetch the children of
        // rootGroup, or pass null if none is set.
        val rootId = if (isFirstLoad) -1L else rootGroup?.id

        compositeSubscription.add(goodsInteractor.getGroupsForPlacement(rootId).subscribe({
            view?.showProgress(false)

            // Only the top list gets an extra first entry, built from the response's groupId and a
            // localized name, so that the root itself can be picked.
            if (isFirstLoad) {
                val model = GroupModel()
                model.id = it.groupId
                model.name = context.getString(R.string.root_group_txt)

                // The added root entry starts checked when its id equals rootGroup's id.
                if (rootGroup?.id == model.id) {
                    model.isChecked = true
                    selectedGroup = model
                }

                it.groups.add(0, model)
            }

            if (selectedGroup != null) {
                for (it2 in it.groups) {
                    if (it2.id == selectedGroup!!.id) {
                        it2.isChecked = true
                        break
                    }
                }
            }

            // The list is cached under the level that is current when the response arrives, which
            // is why onBackClicked clears pending requests before it changes the level.
            mapGroupsOfLevel[currentGroupLevel] = it.groups
            if (it.groups.size == 0) view?.showEmptyView(true)
            displayForLevel(currentGroupLevel)
        }, {
            view?.showProgress(false)
            handleError(it)
        }))
    }

    private fun firstLoad() {
        view?.setTitle(context.getString(R.string.group_on_the_site_label))
        loadGoodsGroups(true)
    }

    override fun onGroupClick(item: GroupModel) {
        // Groups without child groups are not opened.
        if (item.childGroupsIds.isEmpty()) {
            return
        }
        // Example: clicking a group with children at level 0 stores it as mapGroupLevels[1] and
        // loads its children into mapGroupsOfLevel[1].
        currentGroupLevel += 1
        rootGroup = item
        mapGroupLevels[currentGroupLevel] = rootGroup!!

        view?.setTitle(rootGroup!!.name)
        loadGoodsGroups()
    }

    override fun onGroupCheck(item: GroupModel) {
        // Only the opened ancestor groups in mapGroupLevels are flagged here; the flags of a
        // cached list are reset by displayForLevel on its next redisplay.
        for ((key, group) in mapGroupLevels) {
            if (group.id == item.id) {
                group.isChecked = true
                selectedGroup = item
            } else {
                group.isChecked = false
            }
        }

        selectedGroup = item
        view?.checkGroup(item)
    }

    private fun handleError(t: Throwable) {
        // No-network failures are dropped without a message, and any other error is turned into a
        // message through NetworkErrorHandler.
        if (t !is NoNetworkException) {
            val n = NetworkErrorHandler().errorHandler(t)
            view?.showError(n.message)
        }
    }

    fun onBackClicked() {
        // Back navigation is handled here only when the list runs in its own activity.
        if (!isDisplayInSeparateActivity) return
        if (currentGroupLevel == 0) {
            view?.finishView(null)
        } else {
            // Disposes pending loads so that a late response is not cached under the level being
            // restored; the spinner is hidden here because that response's callback will no longer
            // run.
            compositeSubscription.clear()
            view?.showProgress(false)
            currentGroupLevel--
            rootGroup = mapGroupLevels[currentGroupLevel]

            displayForLevel(currentGroupLevel)
        }
    }

    private fun displayForLevel(level: Int) {
        // If the level has no cached list, the exception is logged and nothing is shown.
        try {
            val model = mapGroupsOfLevel[level]!!
            for (it in model) {
                // Each item's flag is recomputed from selectedGroup, so a list cached before a
                // newer selection still shows the current one.
                it.isChecked = selectedGroup?.id == it.id
            }

            view?.showEmptyView(false)
            view?.displayGroups(model)

            if (currentGroupLevel > 0) view?.setTitle(rootGroup?.name)
            else view?.setTitle(context.getString(R.string.group_on_the_site_label))
        } catch (e: Exception) {
            Log.e(TAG, "displayForLevel >>> ${e.message}")
        }
    }

    fun onSearchMenuItemClicked() {
        this.view?.openSearchGroup()
    }

    companion object {
        const val TAG = "GroupListPresenter"
    }
}
