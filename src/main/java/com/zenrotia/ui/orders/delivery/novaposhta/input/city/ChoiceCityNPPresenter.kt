/*
 * Loads Nova Poshta cities through the delivery interactor, caches the returned list and filters
 * it locally for search, sending results, progress and errors to a bound view. Every view call is
 * null-safe, so nothing reaches the screen before bindView. All load subscriptions share one
 * composite, which unbindView clears and onCleared finally disposes.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class ChoiceCityNPPresenter(private val deliveryInteractor: DeliveryInteractor) :
    ViewModel(), IChoiceCityNPPresenter {

    /**
     * Cached result of the latest successful load. It stays null until then, which makes
     * searchCity do nothing, and each new load replaces it.
     */
    private var data: ArrayList<CityModel>? = null
    private var view: ChoiceCityNPView? = null
    private val subscriptions = CompositeDisposable()

    fun bindView(_view: ChoiceCityNPView) {
        this.view = _view
    }

    /**
     * Clearing cancels pending city loads so their callbacks stop reaching the view, yet keeps the
     * composite usable for the next bindView. onCleared also ends here, then disposes it.
     */
    fun unbindView() {
        this.view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        subscriptions.dispose()
    }

    override fun loadDeliveryCities(citiesRequest: CitiesRequest?) {
        view?.showProgressBar()
        // A null request falls back to a default CitiesRequest.
        val request = citiesRequest ?: CitiesRequest()
        val citiesObservable = deliveryInteractor.getNovaPoshtaCities(request)
        subscriptions.add(citiesObservable.subscribe({
            data = it.data?.cities
            view?.showDeliveryCities(data!!)
            view?.hideProgressBar()
        }, {
            view?.hideProgressBar()
            handleError(it)
        }))
    }

    override fun searchCity(query: String) {
        if (data == null) {
            return
        }

        // An empty query restores the full cached list.
        if (query.isEmpty()) {
            view?.showDeliveryCities(data!!)
            return
        }

        val items = ArrayList<CityModel>()
        // Both sides are lowercased in the default locale and matched as substrings, so the query
        // "KY" becomes "ky" and keeps "Kyiv". Matches go into a fresh list, so the cache stays
        // whole for later queries.
        data!!.withIndex().forEach {
            if (it.value.text!!.lowercase(Locale.getDefault())
                    .contains(query.lowercase(Locale.getDefault()))
            ) {
                items.add(it.value)
            }

        }
        view?.showDeliveryCities(items)
    }

    /**
     * A missing network gets its own view call, and any other error is turned into a message by
     * NetworkErrorHandler.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val networkErrorHandler = NetworkErrorHandler()
            val errorModel = networkErrorHandler.errorHandler(throwable)
            view?.showError(errorModel.message)
        }
    }

    companion object {

        const val TAG: String = "ChoiceCityNPPresenter"
    }
}
