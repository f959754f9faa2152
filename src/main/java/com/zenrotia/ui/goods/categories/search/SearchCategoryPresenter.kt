/*
 * Takes queries pushed by searchGoods, waits for 500 ms of quiet, fetches matching category
 * suggestions and hands them to onSearchResults, which picks which of the bound view's states to
 * show. bindView must run before queries have any effect, because the subject only reaches
 * subscribers made there. Each bindView call clears the earlier subscription and attaches a fresh
 * pipeline to the new view. Failed searches are reported and swallowed so later queries still run,
 * and onCleared disposes the pipeline and drops the view.
 */
package com.zenrotia.ui.goods.categories.search

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.categories.CategoriesAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchCategoryPresenter(private val goodsInteractor: GoodsInteractor) : ViewModel(), CategoriesAdapter.CategoryActionListener {


    private val compositeSubscription = CompositeDisposable()
    private var view: SearchCategoryView? = null

    companion object {
        val TAG: String = SearchCategoryPresenter::class.java.simpleName
    }

    private val searchQuerySubject: PublishSubject<String> = PublishSubject.create()
    private var lastSearchQuery: String = ""

    fun unbindView(){
        view = null
    }

    override fun onCleared() {
        super.onCleared()
        compositeSubscription.clear()
        unbindView()
    }


    fun bindView(view: SearchCategoryView) {
        this.view = view
        compositeSubscription.clear()

        // With the debounce, typing "a", "ab", "abc" less than 500 ms apart fetches only "abc".
        // Debounce emits on a background scheduler, so observeOn returns to the main thread before
        // any view call.
        val subscribe = searchQuerySubject.debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view.showProgress(true) }
            .switchMap {
                // switchMap drops an in-flight search once a newer query arrives. An empty query
                // skips the network and emits an empty list.
                if (it.isEmpty()) {
                    Observable.just(arrayListOf<SuggestCategoryModel>())
                } else {
                    // Errors are reported here and replaced by an empty stream, so the outer
                    // subscription never sees them and keeps serving later queries.
                    goodsInteractor.searchCategory(it).toObservable()
                        .doOnError { e ->
                            view.showProgress(false)
                            handleError(e)
                        }
                        .onErrorResumeNext(Observable.empty<ArrayList<SuggestCategoryModel>>())
                }
            }
            .doOnEach { view.showProgress(false) }
            .subscribe({ onSearchResults(it) }, { handleError(it) })

        compositeSubscription.add(subscribe)

    }

    private var currentDisplayList: ArrayList<SuggestCategoryModel>? = null

    fun searchGoods(query: String) {
        lastSearchQuery = query
        searchQuerySubject.onNext(query)
    }

    public override fun onCategoryClick(item: CategoryModel) {
        view?.setResultAndComplete(item)
    }

    private fun onSearchResults(results: ArrayList<SuggestCategoryModel>) {
        currentDisplayList = results
        // lastSearchQuery picks the message: an empty result for a blank query shows the empty
        // view, and an empty result for a non-blank query shows the nothing-found view.
        if (results.isEmpty() && lastSearchQuery.isEmpty()) {
            view?.clearList()
            view?.showEmptyView(true)
            view?.showNothingFoundView(false)
        } else if (results.isEmpty() && lastSearchQuery.isNotEmpty()) {
            view?.clearList()
            view?.showNothingFoundView(true)
            view?.showEmptyView(false)
        } else {
            val list = ArrayList<CategoryModel>()

            results.forEach {
                list.add(it.toCategory())
            }
            view?.showEmptyView(false)
            view?.showNothingFoundView(false)
            view?.showSearchResults(list)
        }
    }

    private fun handleError(t: Throwable) {
        t.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(t)
        // A throwable with no message is shown as "Error: unknown".
        view?.showError("Error: ${t.message ?: "unknown"}")
    }


}
