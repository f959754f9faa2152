/*
 * Runs the package-offer request on the io scheduler and delivers the outcome on the main thread
 * through abstract callbacks that a subclass supplies. onStartLoad comes first; success then calls
 * onLoad and onStopLoad, and failure calls onStopLoad and onErrorLoad.
 */
package com.zenrotia.ui.payWay

import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.payWay.models.PackageOffersModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class PackageLoaderNewAbstract(private val apiService: ApiInterface) {
    private var subscription: Disposable? = null

    fun requestPackageOffers() {
        onStartLoad()
        // Each call replaces subscription, so onDestroyView disposes only the latest request.
        subscription = apiService.getPackageOffers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result?.let { onLoad(it) }
                onStopLoad()
            }, { error ->
                onStopLoad()
                val errorMessage = NetworkErrorHandler().errorHandler(error)
                // The mapped error must carry a message, because !! throws otherwise.
                onErrorLoad(errorMessage.message!!, true)
            })
    }

    abstract fun onStartLoad()

    abstract fun onLoad(list: PackageOffersModel?)

    abstract fun onStopLoad()

    abstract fun onErrorLoad(error: String, isRetrofit: Boolean)

    protected fun onDestroyView() {
        subscription?.let { s ->
            if (!s.isDisposed)
                s.dispose()
        }
    }
}
