/*
 * Provides a base for screens that fetch payment types. requestPaymentsTypes calls onStartLoad,
 * runs the API request on the IO scheduler and delivers the result on the Android main thread
 * through the abstract callbacks. onStopLoad runs after both success and failure. onLoad runs only
 * for a non-null result. Errors reach onErrorLoad as a handled message with isRetrofit set to
 * true.
 */
package com.zenrotia.ui.payWay

import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.payWay.models.PaymentTypesModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class CreateBillLoaderNewAbstract(private val apiService: ApiInterface) {

    /**
     * Holds only the most recent request, so onDestroyView disposes that one alone.
     */
    private var subscription: Disposable? = null


    abstract fun onStartLoad()

    abstract fun onLoad(model: PaymentTypesModel?)

    abstract fun onStopLoad()

    abstract fun onErrorLoad(error: String?, isRetrofit: Boolean)

    fun requestPaymentsTypes(map: HashMap<String, Any>) {
        onStartLoad()

        val single = apiService.getPaymentTypes(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscription = single.subscribe({
                result ->
            if (result != null) {
                onLoad(result)
            }
            onStopLoad()
        }, {
                e ->
            onStopLoad()
            onErrorLoad(
                NetworkErrorHandler().errorHandler(e).message,
                true)
        })
    }

    protected fun onDestroyView() {
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription!!.dispose()
            }
        }
    }
}
