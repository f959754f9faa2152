/*
 * Drives a product search screen. searchGoods pushes each query and its reset flag into a subject
 * that bindView subscribes to, debounced by 500 ms and switch-mapped so only the newest request's
 * results reach onSearchResults. Results go to the bound view as an empty state, a nothing-found
 * state or a list. In selection mode, items are checked from a set of selected ids that
 * onProductClick edits. bindView must run before searchGoods, because a PublishSubject drops
 * queries that arrive with no subscriber.
 */
package com.zenrotia.ui.goods.search

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.ProductsAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchGoodsPresenter(
    private val goodsInteractor: GoodsInteractor
) : ViewModel(), ProductsAdapter.ProductActionListener {

    /**
     * Clears subscriptions without disposing the container, so a later bindView can subscribe
     * again.
     */
    fun unbindView() {
        view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    companion object {
        const val TAG = "SearchGoodsPresenter"
    }

    private val compositeSubscription = CompositeDisposable()
    private val searchQuerySubject = PublishSubject.create<String>()
    private var view: SearchGoodsView? = null
    var isSelectProductsMode: Boolean = false
    var initialSelectedIds: LongArray? = null
    /**
     * Outlives view rebinding, so bindView seeds it from initialSelectedIds only while it is
     * empty.
     */
    private var selectedIdsResult: HashSet<Long> = HashSet()
    private var lastSearchQuery: String = ""
    var isLoading: Boolean = false
    private var currentDisplayList: ArrayList<ProductModel>? = null
    /**
     * Reset flag of the latest searchGoods call, read when a debounced query starts.
     */
    private var mReset = true
    var without_prices: Int = 0

    fun bindView(view: SearchGoodsView) {
        this.view = view
        // Selection mode passes 0 and browsing passes 1 as the without_prices argument of
        // searchProducts.
        without_prices = if(!isSelectProductsMode){
            1
        }else{
            0
        }

        // Queries are debounced so only the last one typed within 500 ms is searched
        val subscription = searchQuerySubject.debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                isLoading = true
                view.showProgress(true)
            }
            .switchMap { query ->
                val reset = mReset
                if (query.isNotEmpty()) {
                    goodsInteractor.searchProducts(query, without_prices, reset).toObservable()
                        .onErrorResumeNext { t: Throwable ->
                            handleError(t)
                            view.showProgress(false)
                            isLoading = false
                            Observable.empty<ArrayList<ProductModel>>()
                        }
                } else {
                    // A blank query skips the network; with reset true, onSearchResults turns this
                    // into the empty view.
                    Observable.just<ArrayList<ProductModel>>(ArrayList())
                }.map { it to reset }
            }
            .doOnEach {
                view.showProgress(false)
                isLoading = false
            }
            .subscribe(
                { result ->
                    onSearchResults(result.first, result.second)
                    isLoading = false
                },
                { throwable ->
                    handleError(throwable)
                    isLoading = false
                }
            )
        compositeSubscription.add(subscription)

        // For example, initialSelectedIds of [3, 7] gives a count of 2 on the first bind in
        // selection mode.
        if (selectedIdsResult.isEmpty() && isSelectProductsMode) {
            selectedIdsResult = HashSet()
            if (initialSelectedIds != null)
                selectedIdsResult.addAll(initialSelectedIds!!.asList())

            view.setSelectedPositionsCount(selectedIdsResult.size)
        }
    }

    fun searchGoods(query: String, reset: Boolean) {
        lastSearchQuery = query
        mReset = reset
        searchQuerySubject.onNext(query)
    }

    /**
     * Outside selection mode, opens details. In selection mode, removes a selected item. An
     * unselected item is added if it is available or, failing that, if it can be ordered.
     * Otherwise the view is told and nothing changes.
     */
    override fun onProductClick(item: ProductModel) {
        if (!isSelectProductsMode) {
            view?.startProductDetails(item.id)
            return
        }
        if (selectedIdsResult.contains(item.id)) {
            selectedIdsResult.remove(item.id)
            item.isChecked = false
        }
        else {
            if (item.isAvailable()) {
                selectedIdsResult.add(item.id)
                item.isChecked = true
            } else {

                if (!item.isOrder()) {
                    view?.notAddProduct(item)
                    return
                } else {
                    selectedIdsResult.add(item.id)
                    item.isChecked = true
                }
            }
        }

        view?.onProductItemUpdated(item)
        view?.setSelectedPositionsCount(selectedIdsResult.size)
    }

    fun onButtonAddPositionsClick() {
        view?.setResultAndComplete(selectedIdsResult.toLongArray())
    }



    /**
     * With reset true, an empty list shows the empty view after a blank query or nothing-found
     * otherwise. In selection mode, items are checked by membership in the selected ids. Every
     * other list, including empty pages without reset, goes to showSearchResults.
     */
    private fun onSearchResults(list: ArrayList<ProductModel>, mReset: Boolean) {
        currentDisplayList = list
        when  {
            list.isEmpty() && lastSearchQuery.isEmpty() && mReset ->{
                view?.clearList()
                view?.showEmptyView(true)
                view?.showNothingFoundView(false)
                return
            }
            list.isEmpty() && lastSearchQuery.isNotEmpty() && mReset ->{
                view?.clearList()
                view?.showNothingFoundView(true)
                view?.showEmptyView(false)
                return
            }
            isSelectProductsMode -> {
                currentDisplayList?.let {
                    if (it.isNotEmpty() && selectedIdsResult.isNotEmpty()) {
                        for (item in it) {
                            item.isChecked = selectedIdsResult.contains(item.id)
                        }
                    }
                }
            }
        }
        view?.showEmptyView(false)
        view?.showNothingFoundView(false)
        view?.showSearchResults(list, mReset)
    }

    /**
     * Prints the trace, records it to Crashlytics and shows the message, or "unknown" when there
     * is none.
     */
    private fun handleError(t: Throwable) {
        t.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(t)
        view?.showError("Error: " + (t.message ?: "unknown"))
    }
}
