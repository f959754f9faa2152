/*
 * Turns typed text into debounced group searches and pushes the outcome to a bound
 * SearchGroupView. searchGoods feeds a PublishSubject. The pipeline built in bindView waits for a
 * 500 ms pause, runs a search for the latest query on GoodsInteractor and hands the list to
 * onSearchResults, which picks the empty, nothing-found or results state. Queries only reach the
 * view after bindView. unbindView, also called from onCleared, disposes the pipeline and drops the
 * view.
 */
package com.zenrotia.ui.goods.groups.search

import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.groups.GroupsAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SearchGroupPresenter(
    private val goodsInteractor: GoodsInteractor
) : ViewModel(), GroupsAdapter.GroupActionListener {

    companion object {
        val TAG = "SearchGroupPresenter"
    }

    /**
     * Null before bindView and after unbindView, which is why every call outside the pipeline goes
     * through ?.
     */
    private var view: SearchGroupView? = null
    private var currentDisplayList: ArrayList<GroupModel>? = null

    private val compositeSubscription = CompositeDisposable()

    /**
     * A PublishSubject does not replay, so a query sent while no pipeline is subscribed is lost.
     */
    private val searchQuerySubject = PublishSubject.create<String>()
    /**
     * Set at once on each call, before the debounce, so onSearchResults always compares against
     * the newest typed text.
     */
    private var lastSearchQuery = ""

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    fun bindView(view: SearchGroupView) {
        this.view = view
        // Clearing first keeps a second bindView from leaving two pipelines running.
        compositeSubscription.clear()

        // Typing "ab" and then "abc" within 500 ms emits only "abc". switchMap drops a pending
        // search once a newer query arrives.
        val disposable = searchQuerySubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view.showProgress(true) }
            .switchMap { query ->

                if (query.isEmpty()) {
                    Observable.just(arrayListOf<GroupModel>())
                } else {
                    // On failure the progress is hidden and the error is reported. The inner
                    // stream then completes empty, so the outer subscription keeps serving later
                    // queries.
                    goodsInteractor.searchGroup(query).toObservable()
                        .doOnError { view.showProgress(false); handleError(it) }
                        .onErrorResumeNext(Observable.empty<ArrayList<GroupModel>>())
                }
            }
            .doOnEach { view.showProgress(false) }
            .subscribe({ onSearchResults(it) }, { handleError(it) })

        compositeSubscription.add(disposable)
    }

    fun unbindView() {
        compositeSubscription.clear()
        view = null
    }

    fun searchGoods(query: String) {
        lastSearchQuery = query
        searchQuerySubject.onNext(query)
    }

    private fun onSearchResults(list: ArrayList<GroupModel>) {
        currentDisplayList = list
        // An empty list means "start typing" when the query is empty, and "no matches" otherwise.
        when {
            list.isEmpty() && lastSearchQuery.isEmpty() -> {
                view?.clearList()
                view?.showEmptyView(true)
                view?.showNothingFoundView(false)
            }
            list.isEmpty() && lastSearchQuery.isNotEmpty() -> {
                view?.clearList()
                view?.showNothingFoundView(true)
                view?.showEmptyView(false)
            }
            else -> {
                view?.showEmptyView(false)
                view?.showNothingFoundView(false)
                view?.showSearchResults(list)
            }
        }
    }

    override fun onGroupClick(item: GroupModel) {
        view?.setResultAndComplete(item)
    }

    private fun handleError(t: Throwable) {
        t.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(t)
        // A throwable with a null message is shown as "Error: unknown".
        view?.showError("Error: ${t.message ?: "unknown"}")
    }

}
