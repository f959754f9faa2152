/*
 * Loads product opinions page by page, and the product filter sets, through the interactor and
 * passes results to an attached view. The host binds a view with bindView and calls unbindView
 * when done. Every subscription goes into one CompositeDisposable, which unbindView clears and
 * onCleared disposes. The firstLoad flag chooses between the full-screen progress and the bottom
 * loader, and isLoading tells the caller whether a request is in flight.
 */
package com.zenrotia.ui.opinions.product

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.ProductFilterSetModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor

import io.reactivex.disposables.CompositeDisposable

class ProductOpinionsPresenter(
    private val productOpinionsInteractor: ProductOpinionsInteractor
) : ViewModel(), IProductOpinionsPresenter {

    companion object {
        const val TAG = "ProductOpinionsPresenter"
    }

    private var view: ProductOpinionsView? = null
    private val compositeSubscription = CompositeDisposable()

    /**
     * Stays true until a page succeeds; passing isFirstLoad = true sets it again, so the next
     * request uses the full-screen progress instead of the bottom loader.
     */
    private var firstLoad: Boolean = true
    private var isLoading: Boolean = false
    private val opinions = arrayListOf<ProductOpinionModel>()
    private var filter = arrayListOf<ProductFilterSetModel>()

    fun bindView(_view: ProductOpinionsView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Unlike dispose, clear cancels pending requests but leaves the container usable, so a
        // later bindView can start new loads.
        compositeSubscription.clear()
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        // After dispose, any further add disposes its argument at once, so no load can run after
        // the ViewModel is cleared.
        compositeSubscription.dispose()
    }

    override fun loadOpinions(filters: HashMap<String, Any>) {
        loadOpinions(false, filters)
    }

    override fun loadOpinions(isFirstLoad: Boolean, filters: HashMap<String, Any>) {
        // This is set before the request and reset on success or in handleError, so a paging
        // caller can poll isLoading() to avoid duplicate requests.
        isLoading = true
        if (isFirstLoad) {
            firstLoad = true
        }

        if (firstLoad)
            view?.showProgress()
        else
            view?.showBottomLoad()
        val observable = productOpinionsInteractor.getProductOpinions(isFirstLoad, filters = filters)
        compositeSubscription.add(observable.subscribe({
            if (firstLoad) {
                view?.hideProgress()
                firstLoad = false
            } else
                view?.hideBottomLoad()
            // A page flagged isLastPage is neither shown nor stored, though the loaders are still
            // hidden and isLoading is reset.
            if (!it.isLastPage) {
                view?.showProductOpinions(it.opinions, isFirstLoad)
                opinions.addAll(it.opinions)
            }
            isLoading = false
        }, {
            if (!firstLoad)
                view?.hideBottomLoad()
            handleError(it)
        }))
    }

    override fun loadFilters() {
        view?.showProgress()
        val observable = productOpinionsInteractor.getProductFilters()
        compositeSubscription.add(observable.subscribe({
            view?.hideProgress()
            if (it.isSuccess) {
                filter = it.result.filter_set
                view?.showProductFilters(it.result.filter_set)
            }
        }, {
            view?.hideProgress()
            handleError(it)
        }))
    }

    override fun handleError(throwable: Throwable) {
        if (firstLoad)
            view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorHandler = NetworkErrorHandler()
            val model = errorHandler.errorHandler(throwable)
            view?.showError(model.message)
        }
        isLoading = false
    }
}
