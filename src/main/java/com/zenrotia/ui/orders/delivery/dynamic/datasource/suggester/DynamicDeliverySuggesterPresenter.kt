/*
 * Loads suggestion rows for a DataSource over the network and passes them to a bound view.
 * bindView must come before loadData for the progress bar and results to show, because with no
 * view bound the load still runs and its results are dropped. Each load merges the source's preset
 * parameters with the caller's, picks a GET or POST call by method, flattens every list in the
 * response's data map into one list, and sends failures to handleError.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import io.reactivex.disposables.CompositeDisposable
import ua.midanor.b2b.delivery.dto.fields.DataSource

class DynamicDeliverySuggesterPresenter(
    private val deliveryInteractor: DeliveryInteractor
) : ViewModel(),
    IDynamicDeliverySuggesterPresenter {

    companion object {
        const val TAG = "DynamicDeliverySuggesterPresenter"
    }

    private var view: DynamicDeliverySuggesterView? = null
    private val subscriptions = CompositeDisposable()

    fun bindView(_view: DynamicDeliverySuggesterView) {
        this.view = _view
    }


    /**
     * Clears rather than disposes the CompositeDisposable, so loads of a view bound again to this
     * ViewModel still run. onCleared disposes it.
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

    override fun loadData(dataSource: DataSource, parameters: java.util.HashMap<String, String>?) {
        view?.showProgressBar()

        val prepared_parameters = java.util.HashMap<String, String>()
        // Null preset values are stored as empty strings, because the request map holds only
        // non-null values.
        dataSource.prepared_parameters?.run {
            for ((k, v) in this) {
                prepared_parameters.put(k, v ?: "")
            }
        }

        // Caller parameters are added second, so they win on a shared key: a preset page=1 and a
        // caller page=2 send page=2.
        parameters?.run {
            for ((k, v) in this) {
                prepared_parameters.put(k, v)
            }
        }

        // The method match is exact and case-sensitive. For any other value, no request is made
        // and neither showData nor hideProgressBar is called. url and data_key must be non-null
        // here, or !! throws.
        val observable = when {
            dataSource.method == "GET" -> deliveryInteractor.getDynamicDeliverySelectData(
                dataSource.url!!,
                prepared_parameters,
                dataSource.data_key!!
            )
            dataSource.method == "POST" -> deliveryInteractor.postDynamicDeliverySelectData(
                dataSource.url!!,
                prepared_parameters,
                dataSource.data_key!!
            )
            else -> null
        }

        observable?.let {
            subscriptions.add(
                it.subscribe(
                    { response ->
                        val mergeData = arrayListOf<HashMap<String, Any>>()
                        // Lists under every key are appended in the map's iteration order. A null
                        // response or null data still shows an empty list.
                        response?.data?.values?.forEach {
                            mergeData.addAll(it)
                        }
                        view?.showData(mergeData)
                        view?.hideProgressBar()
                    },
                    { error ->
                        view?.hideProgressBar()
                        handleError(error)
                    }
                ))
        }
    }

    override fun handleError(throwable: Throwable) {
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorModel: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(errorModel.message)
        }
    }
}
