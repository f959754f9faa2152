/*
 * Loads the delivery region list through the orders interactor, keeps it in memory and filters it
 * locally as the user searches, sending each result to whichever view is bound. A view must be
 * bound before loadDeliveryRegions, or the progress bar and list never reach it. searchRegion does
 * nothing until a load has succeeded. All requests share one composite, which unbinding clears and
 * ViewModel clearing disposes.
 */
package com.zenrotia.ui.orders.region

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class RegionPresenter(private val orderInteractor: OrdersInteractor) : ViewModel(),
    IRegionPresenter {

    private val subscriptions = CompositeDisposable()
    /**
     * Last successfully loaded list, null until the first load succeeds; searches filter this copy
     * instead of requesting again.
     */
    private var data: ArrayList<DeliveryRegionModel>? = null

    private var view: RegionView? = null

    fun bindView(_view: RegionView) {
        view = _view
    }

    /** Отвязть вью от презентера и очистить все подписки */
    fun unbindView() {
        view = null
        // Cleared, not disposed, so requests of a view bound again to this ViewModel still run.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        subscriptions.dispose()
    }

    /** Вызввет интерактор, после загрузки данных, передает их вью -> Показать вью */
    override fun loadDeliveryRegions() {
        view?.showProgressBar()
        val request = orderInteractor.getDeliveryRegions()
        subscriptions.add(request.subscribe({ result ->
            data = result.delivery_regions
            view?.showDeliveryRegions(data!!)
            view?.hideProgressBar()
        }, { e ->
            view?.hideProgressBar()
            handleError(e)
        }))
    }

    /** Фильтрация списка в соответствии с поисковым запросом*/
    override fun searchRegion(query: String) {
        // Read once into a local so that the null check and the empty-query branch both see the
        // same list.
        val tempData = data
        if (tempData == null) {
            return
        } else if (query.isEmpty()) {
            // An empty query restores the full loaded list rather than showing nothing.
            view?.showDeliveryRegions(tempData)
        } else {
            val searchedData = ArrayList<DeliveryRegionModel>()
            for (region in data!!) {
                // Case-insensitive substring match with the default locale on both sides, so the
                // query "mos" keeps a title such as "Moscow Region".
                if (region.title!!.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    searchedData.add(region)
                }
            }
            view?.showDeliveryRegions(searchedData)
        }
    }

    /**
     * Обработка возникной ошибки
     */
    override fun handleError(throwable: Throwable) {
        // A connectivity failure gets its own view state; every other error is turned into a
        // message by NetworkErrorHandler before it is shown.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            view?.showError(NetworkErrorHandler().errorHandler(throwable).message)
        }
    }

    companion object {
        const val TAG = "RegionPresenter"
    }
}
