/*
 * Loads selectable rows for a dynamic delivery data source, keeps them, and filters them in memory
 * as the user searches. A view binds itself, then loadData builds the request parameters and picks
 * the GET or POST interactor call. It flattens the response groups into one list, stores it and
 * pushes it to the view. searchData works only on that stored list, and failures are shown either
 * as a no-network state or as a message.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import ua.midanor.b2b.delivery.dto.fields.DataSource

class DynamicDeliverySelectPresenter(private val deliveryInteractor: DeliveryInteractor) : ViewModel(), IDynamicDeliveryPresenter {

    companion object {
        const val TAG = "DynamicDeliverySelectPresenter"
    }

    private var view: DynamicDeliverySelectView? = null
    private val subscriptions = CompositeDisposable()
    private var data: ArrayList<HashMap<String, Any>>? = null


    fun bindView(_view: DynamicDeliverySelectView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Cleared, not disposed, so loadData of a view bound again to this ViewModel still runs.
        subscriptions.clear()
    }

    /**
     * After dispose, the composite throws away any disposable added later, so this ViewModel
     * cannot start another load.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        subscriptions.dispose()
    }


    override fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?) {
        view?.showProgressBar()
        val map = HashMap<String, Any>()
        // The data source's prepared parameters go in first, with null values stored as "". Caller
        // parameters then overwrite equal keys, so prepared {a: null} plus parameters {a: "1"}
        // sends a = "1".
        dataSource.prepared_parameters?.forEach { s, s1 ->
            map[s] = s1 ?: ""
        }

        parameters?.forEach { (s, s1) ->
            map[s] = s1
        }

        var dynamicDeliverySelectDataCall: Single<DataResponse>? = null

        // Any other method value leaves the call null, so no request is made.
        when {
            dataSource.method == "GET" -> {
                dynamicDeliverySelectDataCall = deliveryInteractor.getDynamicDeliverySelectData(
                        dataSource.url!!, map, dataSource.data_key!!
                )
            }

            dataSource.method == "POST" -> {
                dynamicDeliverySelectDataCall = deliveryInteractor.postDynamicDeliverySelectData(
                        dataSource.url!!, map, dataSource.data_key!!
                )
            }
        }

        if (dynamicDeliverySelectDataCall != null) {
            subscriptions.add(
                    dynamicDeliverySelectDataCall
                            .subscribe({ response ->
                                val data = ArrayList<HashMap<String, Any>>()
                                // Each value of response.data is a list of rows, and all of them
                                // are joined in the map's iteration order. A null data field gives
                                // an empty list.
                                response.data?.values?.forEach {
                                    data.addAll(it)
                                }
                                // The full result is kept so that searching can filter it and an
                                // empty query can restore it.
                                this.data = data
                                view?.showData(data)
                                view?.hideProgressBar()
                            }, { t ->
                                view?.hideProgressBar()
                                handleError(t)
                            })
            )

        }
    }

    override fun searchData(query: String) {
        // Before the first successful load there is nothing to filter, so the search is ignored.
        if (data == null) return
        if (query.isEmpty()) {
            view?.showData(data!!)
            return
        }

        val searchResult = ArrayList<HashMap<String, Any>>()
        data?.forEach {
            // Case-insensitive substring match on each row's "text" in the default locale, for
            // example query "YI" matches "Kyiv".
            if (it["text"].toString().lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())))
                searchResult.add(it)
        }

        view?.showData(searchResult)
    }

    override fun handleError(throwable: Throwable) {
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            // Any other error is turned into a displayable message by NetworkErrorHandler.
            val details = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(details.message)
        }
    }
}
