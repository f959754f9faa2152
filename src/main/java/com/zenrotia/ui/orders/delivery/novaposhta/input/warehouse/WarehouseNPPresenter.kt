/*
 * Fetches Nova Poshta warehouses through the delivery interactor, keeps the last list in memory
 * and filters it locally for search. A view must be bound with bindView before loading, and the
 * presenter drives it with progress, list and error callbacks. All subscriptions share one
 * composite: unbindView clears it, while onCleared also disposes it so later additions are
 * dropped.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesRequest
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Locale

class WarehouseNPPresenter(private val deliveryInteractor: DeliveryInteractor) : ViewModel(), IWarehouseNPPresenter {

    companion object {
        const val TAG = "WarehouseNPPresenter"
    }

    private var view: WarehouseNPView? = null
    /**
     * Last loaded list; null until a load succeeds, and searchWarehouse returns early while it is
     * null.
     */
    private var data: ArrayList<WarehousesItemModel>? = null

    private val subscriptions = CompositeDisposable()

    fun bindView(_view: WarehouseNPView) {
        this.view = _view
    }

    fun unbindView() {
        this.view = null
        // clear rather than dispose, so the composite still accepts subscriptions after a rebind.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        subscriptions.dispose()
    }

    override fun loadDeliveryWarehouses(warehousesRequest: WarehousesRequest?) {
        view?.showProgressBar()
        val request = warehousesRequest ?: WarehousesRequest()
        val response = deliveryInteractor.getNovaPoshtaWarehouses(request)
        subscriptions.add(
            response.subscribe({ responseNp ->
                data = responseNp.data?.warehouses
                view?.showDeliveryWarehouses(data!!)
                view?.hideProgressBar()
            }, { error ->
                view?.hideProgressBar()
                handleError(error)
            })
        )
    }

    override fun searchWarehouse(query: String) {
        val data = data?.let { it } ?: return

        // An empty query restores the full cached list.
        if (query.isEmpty()) view?.showDeliveryWarehouses(data)
        else {

            val listData = ArrayList<WarehousesItemModel>()

            // Case-insensitive substring match using the default locale, e.g. query "Kyiv" keeps
            // an item whose text contains "kyiv".
            for ((index, value) in data.withIndex()) {
                if (value.text!!.lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))
                ) {
                    listData.add(data[index])
                }
            }

            view?.showDeliveryWarehouses(listData)
        }
    }

    override fun handleError(throwable: Throwable) {
        // Offline errors get a dedicated view state; others become a message via
        // NetworkErrorHandler.
        if (throwable is NoNetworkException) view?.noNetwork()
        else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }

    }
}
