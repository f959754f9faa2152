/*
 * Fetches tag suggestions for a search string through GoodsInteractor and hands them to a bound
 * PlacementView, sending failures to a shared error handler. bindView attaches the view and
 * unbindView detaches it. Every callback goes through the nullable view, so results that arrive
 * after detaching are dropped. Requests live in one CompositeDisposable, which is cleared on
 * unbind and disposed when the ViewModel is cleared.
 */
package com.zenrotia.ui.goods.placement

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.goods.GoodsInteractor

import io.reactivex.disposables.CompositeDisposable

class PlacementPresenter(
    private val goodsInteractor: GoodsInteractor
) : ViewModel(), IPlacementPresenter {
    companion object {
        const val TAG = "PlacementPresenter"
    }

    var isLoading = false
        private set

    private val subscriptions = CompositeDisposable()

    private var view: PlacementView? = null

    fun bindView(_view: PlacementView) {
        view = _view
    }

    /**
     * Clearing instead of disposing cancels pending requests but keeps the container usable, so
     * the presenter can be bound again.
     */
    fun unbindView() {
        view = null

        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        subscriptions.dispose()
    }

    override fun getSuggestTags(s: String) {
        subscriptions.add(goodsInteractor.getSuggestTags(s)
            .subscribe(
                { result ->
                    isLoading = false
                    // Leading whitespace is stripped before the emptiness check, so "  " gives an
                    // empty list while "  sofa" shows the suggestions.
                    if (result.isSuccess && s.replace("^\\s+".toRegex(), "").isNotEmpty()) {
                        view?.onSuggestTags(result.suggestions)
                    } else {
                        view?.onSuggestTags(ArrayList())
                    }
                    view?.hideProgress()
                },
                { error ->
                    isLoading = false
                    view?.hideProgress()
                    view?.onSuggestTags(ArrayList())
                    handleError(error)
                }
            )
        )
    }

    /**
     * A NoNetworkException gets its own view callback; any other error is turned by
     * NetworkErrorHandler into an exception whose message is shown.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false

        view?.hideProgress()

        when (throwable) {
            is NoNetworkException -> {
                view?.noNetwork()
            }
            else -> {
                val ex = NetworkErrorHandler().errorHandler(throwable)
                view?.showError(ex.message)
            }
        }
    }
}
