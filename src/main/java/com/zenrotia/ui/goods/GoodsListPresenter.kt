/*
 * Shows a catalogue of goods groups and products, one level at a time, to a bound view. Each level
 * is loaded by zipping a groups request and a products request from the interactor, and the
 * results are cached per level in maps. In separate-activity mode, group clicks go one level
 * deeper and back clicks come back up from the cache. In selection mode a set of selected product
 * ids is kept and synced to each product's isChecked flag. Subscriptions live in one
 * CompositeDisposable, which is cleared on unbind and disposed in onCleared.
 */
package com.zenrotia.ui.goods

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.GroupsResponse
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class GoodsListPresenter(private val goodsInteractor: GoodsInteractor) : ViewModel(),
    IGoodsListPresenter,
    GoodsPageAdapter.GoodsPageActionsListener {

    private var view: GoodsListView? = null
    private val compositeSubscription = CompositeDisposable()

    var rootGroup: GroupModel? = null
    /**
     * Depth of the level on screen, with 0 as the starting level; it is the key into all three
     * level maps.
     */
    private var currentGroupLevel = 0
    /**
     * The group opened at each level, so back navigation can restore rootGroup and its title.
     */
    private val mapGroupLevels = HashMap<Int, GroupModel>()
    private val mapGroupsOfLevel = HashMap<Int, ArrayList<GroupModel>>()
    private val mapProductsOfLevel = HashMap<Int, ArrayList<ProductModel>>()
    /**
     * Stays null until bindView runs in selection mode, and the !! uses below depend on that.
     */
    private var selectedIdsResult: HashSet<Long>? = null
    var initialSelectedIds: LongArray? = null
    var isDisplayInSeparateActivity: Boolean = false

    var isSelectProductsMode: Boolean = false
    /**
     * Decides whether the progress indicator is shown; any first load sets it, and the first
     * successful response clears it.
     */
    private var firstLoad = true
    var isLoading = false
        private set

    fun unbindView() {
        this.view = null
        compositeSubscription.clear()
    }

    /**
     * Leaves the view, firstLoad, isLoading and isDisplayInSeparateActivity untouched.
     */
    fun resetData() {
        mapGroupLevels.clear()
        mapGroupsOfLevel.clear()
        mapProductsOfLevel.clear()
        selectedIdsResult = null
        currentGroupLevel = 0
        rootGroup = null
        isSelectProductsMode = false
        initialSelectedIds = null
    }

    override fun onCleared() {
        super.onCleared()
        this.view = null

        if (!compositeSubscription.isDisposed) {
            compositeSubscription.dispose()
        }
    }

    fun bindView(view: GoodsListView) {
        this.view = view

        // Only level 0 starts a load here; deeper levels keep their cached lists.
        if (currentGroupLevel == 0) {
            loadGoodsGroups(true)
        }

        if (isDisplayInSeparateActivity) {
            val rootGroupDynamic = rootGroup
            if (rootGroupDynamic != null) {
                view.setTitle(rootGroupDynamic.name)
            }
        }

        /**
         * Set title
         */
        if (currentGroupLevel > 0) {
            view.setTitle(mapGroupLevels[currentGroupLevel]!!.name)
        }

        // add root group
        if (rootGroup != null) {
            // Stores the current root under the current level so onBackClicked can restore it
            // later.
            mapGroupLevels[currentGroupLevel] = rootGroup!!
        }

        // The selection set is built only once; for example, initialSelectedIds of [5, 7] gives a
        // count of 2 on the view.
        if (selectedIdsResult == null && isSelectProductsMode) {
            selectedIdsResult = hashSetOf()
            if (initialSelectedIds != null) {
                selectedIdsResult!!.addAll(initialSelectedIds!!.toList())
            }

            view.setSelectedPositionsCount(selectedIdsResult!!.size)
        }

    }

    override fun loadGoodsGroups() {
        loadGoodsGroups(false)
    }

    override fun loadGoodsGroups(isFirstLoad: Boolean) {

        // 1 when only available products are requested, 0 otherwise
        val onlyAvailable = if (!isSelectProductsMode) 1 else 0

        if(isFirstLoad){
            firstLoad = true
        }

        if (firstLoad) {
            view?.showProgress(true)
        }

        isLoading = true
        // zip emits only after both requests succeed; if either one fails, the error consumer runs
        // instead.
        val single: Single<ZipGroupsAndProducts> = Single.zip(
            goodsInteractor.getGroups(rootGroup?.id, isFirstLoad),
            goodsInteractor.getProducts(rootGroup?.id, isFirstLoad, onlyAvailable),
            BiFunction { t1: GroupsResponse, t2: ArrayList<ProductModel> ->
                ZipGroupsAndProducts(t1.groups, t2)
            })

        val disposable = single
            .subscribe({ response ->
                if (firstLoad) {
                    firstLoad = false
                }

                isLoading = false
                view?.showProgress(false)

                // Groups are replaced only on a first load. Products are replaced on a first load
                // or whenever the response has any, so an empty later response keeps the previous list.
                if (isFirstLoad) {
                    mapGroupsOfLevel[currentGroupLevel] = response.groups
                }

                if (isFirstLoad || response.products.size > 0) {
                    mapProductsOfLevel[currentGroupLevel] = response.products
                }

                // The empty view is chosen when the cached lists for this level are both empty,
                // whether they were just stored or kept from before.
                if (mapProductsOfLevel[currentGroupLevel] != null &&
                    mapProductsOfLevel[currentGroupLevel]!!.size == 0 &&
                    mapGroupsOfLevel[currentGroupLevel] != null &&
                    mapGroupsOfLevel[currentGroupLevel]!!.size == 0
                ) {
                    view?.showEmptyView(true)
                    return@subscribe
                }

                // On a later load with no groups and no products the display is left as it is; on
                // a first load it switches to the empty view.
                if (response.products.size > 0 || response.groups.size > 0) {
                    view?.showEmptyView(false)
                    displayForLevel(currentGroupLevel, isFirstLoad)
                } else if (isFirstLoad) {
                    view?.showEmptyView(true)
                }
            }, { throwable ->
                view?.showProgress(false)
                handleError(throwable)
            })

        compositeSubscription.add(disposable)
    }

    override fun onGroupClick(item: GroupModel) {
        if (isDisplayInSeparateActivity) {
            // The level goes up before loading, so the response is stored under the new level.
            currentGroupLevel++
            rootGroup = item
            mapGroupLevels[currentGroupLevel] = rootGroup!!
            view?.setTitle(rootGroup!!.name)
            loadGoodsGroups(true)
        } else {
            view?.openGroup(item)
        }
    }

    override fun onProductClick(item: ProductModel) {

        try {
            if (!isSelectProductsMode) {
                view?.openProduct(item)
                return
            }

            // indexOf gives -1 if the item is not in the cached list; a missing list throws, and
            // the catch below logs it.
            val itemPosition = mapProductsOfLevel[currentGroupLevel]!!.indexOf(item)

            if (selectedIdsResult!!.contains(item.id)) {
                selectedIdsResult!!.remove(item.id)
                item.isChecked = false
            } else {
                // Only adding is checked: a product that is neither available nor orderable is
                // refused, while removing is always allowed.
                if (!item.isAvailable() && !item.isOrder()) {
                    view?.notAddProduct(item)
                    return
                }
                selectedIdsResult!!.add(item.id)
                item.isChecked = true
            }

            view?.onProductItemUpdated(itemPosition)

            view?.setSelectedPositionsCount(selectedIdsResult!!.size)

        } catch (e: Exception) {
            Log.e(TAG, "onProductClick >>> ${e.message}")
        }

    }

    /**
     * Resets isLoading; the subscribe error path has already hidden the progress indicator.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        when (throwable) {
            is NoNetworkException -> {
                view?.noNetwork()
            }
            else -> {
                NetworkErrorHandler().errorHandler(throwable).also {
                    view?.showError(it.message)
                }
            }
        }
    }

    override fun onBackClicked() {
        if (!isDisplayInSeparateActivity) {
            return
        }

        if (currentGroupLevel == 0) {
            view?.finishView()
        } else {
            // Disposes any pending load first, because its response would otherwise be stored
            // under the decremented currentGroupLevel.
            compositeSubscription.clear()
            isLoading = false
            view?.showProgress(false)
            currentGroupLevel--
            rootGroup = mapGroupLevels[currentGroupLevel]
            // Redisplays the parent level from the cached maps without a network request.
            displayForLevel(currentGroupLevel, true)
        }
    }

    override fun displayForLevel(level: Int, isFirstLoad: Boolean) {

        try {

            val groups = mapGroupsOfLevel[level]
            val products = mapProductsOfLevel[level]

            // Refreshes isChecked from the selection set, which may have been replaced by
            // onProductSelectedIdsUpdated.
            if (isSelectProductsMode && products != null) {
                products.forEach { product ->
                    product.isChecked = selectedIdsResult!!.contains(product.id)
                }
            }

            view?.showEmptyView(false)
            view?.displayCategoriesAndProducts(groups, products, isFirstLoad)
            view?.setTitle(rootGroup?.name)

        } catch (e: Exception) {
            Log.e(TAG, "displayForLevel >>> ${e.message}")
        }

    }

    /**
     * Builds the same groups-and-products pair as the BiFunction in loadGoodsGroups, as a plain
     * Kotlin function.
     */
    override fun mergeLists(): (GroupsResponse, ArrayList<ProductModel>) -> ZipGroupsAndProducts {
        return { g, p ->
            ZipGroupsAndProducts(
                g.groups,
                p
            )
        }
    }

    override fun onSearchMenuItemClicked() {
        if (isSelectProductsMode) {
            view?.openSearchProductsAndSelect(selectedIdsResult!!.toLongArray())
        } else {
            view?.openSearchProducts()
        }
    }

    override fun onButtonAddPositionsClick() {

        // Depends on selectedIdsResult having been created by bindView in selection mode.
        view?.setResultAndComplete(selectedIdsResult!!.toLongArray())
    }

    /**
     * A null array is ignored; otherwise the whole selection is replaced and the current level
     * redrawn with non-first-load semantics.
     */
    override fun onProductSelectedIdsUpdated(ids: LongArray?) {
        if (ids == null) {
            return
        }

        try {
            selectedIdsResult!!.clear()
            selectedIdsResult!!.addAll(ids.asList())
            displayForLevel(currentGroupLevel, isFirstLoad = false)
            view?.setSelectedPositionsCount(selectedIdsResult!!.size)
        } catch (e: Exception) {
            Log.d(TAG, "onProductSelectedIdsUpdated >>> ${e.message}")
        }
    }

    companion object {
        const val TAG = "GoodsListPresenter"

        /**
         * Holds the zipped result of one level's load: the group list from GroupsResponse and the
         * product list.
         */
        data class ZipGroupsAndProducts(
            val groups: ArrayList<GroupModel>,
            val products: ArrayList<ProductModel>
        )

    }

}
