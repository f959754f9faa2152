/*
 * Runs street suggestion searches through the delivery interactor and reports each result or
 * failure to whichever view is bound at that moment. A view attaches with bindView and detaches
 * with unbindView. Detaching also drops pending searches, and onCleared finally disposes the
 * container. Every callback goes through the nullable view, so a search that ends with no view
 * bound shows nothing.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsRequest
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import io.reactivex.disposables.CompositeDisposable

class StreetNPPresenter(private val deliveryInteractor: DeliveryInteractor)
    : ViewModel(), IStreetNPPresenter {

    private var view: StreetNPView? = null
    private val subscriptions = CompositeDisposable()

    fun bindView(_view: StreetNPView) {
        view = _view
    }

    fun unbindView() {
        this.view = null

        // Cleared, not disposed, so a search of a view bound again to this ViewModel still runs.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        subscriptions.dispose()
    }

    /**
     * Each call adds another subscription and does not cancel earlier searches, so every search
     * that finishes reaches the view.
     */
    override fun searchStreet(suggestStreetsRequest: SuggestStreetsRequest) {
        subscriptions.add(deliveryInteractor.getNovaPoshtaStreets(suggestStreetsRequest)
            .subscribe({
                view?.hideProgressBar()
                // Either data or its streets may be null, and the view receives that null
                // unchanged.
                view?.showDeliveryStreets(it.data?.streets)
            }, {
                view?.hideProgressBar()
                handleError(it)
            })
        )
    }

    override fun handleError(throwable: Throwable) {
        // A missing network gets its own view call. Any other error is turned into a message by
        // NetworkErrorHandler.
        when (throwable) {
            is NoNetworkException -> view?.noNetwork()
            else -> {
                val model = NetworkErrorHandler().errorHandler(throwable)
                view?.showError(model.message)
            }
        }
    }

    companion object {
        const val TAG = "StreetNPPresenter"
    }
}
