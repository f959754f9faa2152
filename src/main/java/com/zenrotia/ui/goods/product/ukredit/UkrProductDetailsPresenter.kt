/*
 * Connects a bound view to the GoodsInteractor translation and tag-suggestion requests, and
 * survives as an Android ViewModel. Each request is added to one CompositeDisposable, and its
 * result reaches the view through safe calls, so nothing is shown once the view is null.
 * unbindView cancels pending work, and onCleared then disposes the container for good. A missing
 * network goes to noNetwork; other failures are mapped by NetworkErrorHandler and reach the view
 * through showError, or through onSaveError when a save fails.
 */
package com.zenrotia.ui.goods.product.ukredit

import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import io.reactivex.disposables.CompositeDisposable

class UkrProductDetailsPresenter constructor(private val goodsInteractor: GoodsInteractor) : ViewModel(), IUkrProductDetailsPresenter {

    companion object {
        const val TAG = "UkrProdDetPres"
    }

    private var view: UkrProductDetailsView? = null
    var isLoading = false
        private set
    private val subscriptions = CompositeDisposable()

    fun bindView(_view: UkrProductDetailsView) {
        view = _view
    }

    /**
     * Clearing the shared CompositeDisposable cancels pending requests but keeps it usable, so this
     * presenter can load again for a view bound after unbinding.
     */
    fun unbindView() {
        view = null

        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        // This runs after unbindView has cleared the container, so dispose only makes it reject
        // any later additions.
        subscriptions.dispose()
    }

    /**
     * The translateModel is not sent with the request; it is passed back to onTranslation with the
     * fetched text.
     */
    override fun getProductTranslation(productId: Long, lang: String, translateModel: TranslateModel) {
        view?.showProgress()

        subscriptions.add(goodsInteractor.getProductTranslation(productId, lang)
                .subscribe({
                    isLoading = false
                    if (it.isSuccess) {
                        view?.onTranslation(it.translation, translateModel)
                    } else {
                        view?.showError(R.string.something_wrong)
                    }
                    view?.hideProgress()
                }) {
                    isLoading = false
                    view?.hideProgress()
                    handleError(it)
                })
    }

    override fun setProductTranslation(translateModel: TranslateModel) {
        view?.showProgress()

        subscriptions.add(goodsInteractor.setProductTranslation(translateModel)
                .subscribe({
                    isLoading = false
                    if (it.isSuccess) {
                        // On success the view gets back the model it asked to save, not data from
                        // the response.
                        view?.onSaveTranslation(translateModel)
                    } else {
                        view?.showError(R.string.something_wrong)
                    }
                    view?.hideProgress()
                }) {
                    isLoading = false
                    view?.hideProgress()
                    // Save failures use handleTranslateError, so the view gets onSaveError with a
                    // structured error rather than a plain message.
                    handleTranslateError(it, 0)
                })
    }

    /**
     * Unlike the other requests, this one never calls showProgress, though it still calls
     * hideProgress when it finishes.
     */
    override fun getSuggestTags(s: String, translateModel: TranslateModel?) {
        subscriptions.add(goodsInteractor.getSuggestTags(s)
                .subscribe({
                    isLoading = false
                    // Suggestions are shown only for a query that is not blank after leading whitespace
                    if (it.isSuccess && s.replace(Regex("^\\s+"), "").isNotEmpty()) {
                        // For s = "  shoe", stripping leading whitespace leaves "shoe", so the
                        // suggestions are passed on; for s = "   " the result is "" and an empty
                        // list is sent instead.
                        view?.onSuggestTags(it.suggestions, translateModel)
                    } else {
                        view?.onSuggestTags(ArrayList(), translateModel)
                    }
                    view?.hideProgress()
                }) {
                    isLoading = false
                    view?.hideProgress()
                    // On failure the view still receives an empty suggestion list before the error
                    // is reported, so every request ends in an onSuggestTags call.
                    view?.onSuggestTags(ArrayList(), translateModel)
                    handleError(it)
                })
    }

    /**
     * The type is passed unchanged to onSaveError.
     */
    private fun handleTranslateError(throwable: Throwable, type: Int) {
        view?.hideProgress()
        when (throwable) {
            is NoNetworkException -> view?.noNetwork()
            else -> {
                val error = NetworkErrorHandler().errorHandler(throwable)
                view?.onSaveError(error, type)
            }
        }
    }

    /**
     * It resets the loading flag and hides progress itself, so it can be called directly through
     * the interface as well as from a failure callback.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        when (throwable) {
            is NoNetworkException -> view?.noNetwork()
            else -> view?.showError(NetworkErrorHandler().errorHandler(throwable).message)
        }
    }
}
