/*
 * Runs three statistics requests with RxJava, each on the io scheduler with results delivered on
 * the main thread, and reports every outcome through abstract callbacks that a subclass
 * implements. A successful non-null response goes to onLoadIO, onLoadOrders or onLoadProSale. A
 * failure first calls onStopLoad, then turns the throwable into a message for onErrorLoad. Each
 * request keeps its Disposable in its own field, and onDestroyView disposes those still live so
 * that no callback runs after teardown.
 */
package com.zenrotia.ui.statistic

import android.content.Context
import android.util.Log
import com.zenrotia.R
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.OrdersResponse
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceStatisticIO
import com.zenrotia.ui.statistic.models.StatisticModel
import com.zenrotia.ui.statistic.models.StatisticModelIO
import com.zenrotia.ui.statistic.models.StatisticProSaleModel
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import retrofit2.HttpException
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

abstract class StatisticLoaderAbstract(
    private val apiService: ApiInterface,
    private val statisticApiService: ApiInterfaceStatisticIO,
    private val companySettingsRepository: CompanySettingsRepository,
    private val context: Context
) {

    companion object {
        private const val TAG = "StatisticLoaderAbstract"
    }

    internal abstract fun onStartLoad()
    internal abstract fun onStopLoad()
    internal abstract fun onLoad(o: StatisticModel)
    internal abstract fun onLoadIO(o: StatisticModelIO)
    internal abstract fun onLoadOrders(o: OrdersResponse)
    internal abstract fun onLoadProSale(o: StatisticProSaleModel)
    /**
     * isRetrofit is true only for an HttpException, and isHitsHosts is true only for failures from
     * requestHitsHostsIO.
     */
    internal abstract fun onErrorLoad(error: String?, isRetrofit: Boolean, isHitsHosts: Boolean)

    fun requestHitsHostsIO(period: String, site: String) {
        // The company id is read from the settings repository on each call rather than passed in.
        val companyId = companySettingsRepository.getCompanyId()
        try {
            // The outer try catches only exceptions thrown while the call is built or subscribed;
            // errors that the stream emits go to the error lambda. On success neither onStartLoad
            // nor onStopLoad is called here.
            subscription = statisticApiService.getHitsHostsIO(companyId, period, site)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model -> if (model != null) onLoadIO(model) },
                    { e ->
                        onStopLoad()
                        // An HttpException goes through NetworkErrorHandler, giving
                        // onErrorLoad(model.message, true, true). An exception with the message
                        // "timeout" gives ("timeout", false, true). A null message falls back to
                        // R.string.something_wrong. Exceptions thrown inside this handler are only
                        // logged.
                        try {
                            if (e is HttpException) {
                                val model = NetworkErrorHandler().errorHandler(e)
                                onErrorLoad(model.message, true, true)
                            } else if (e.message != null) {
                                onErrorLoad(e.message!!, false, true)
                            } else {
                                onErrorLoad(context.getString(R.string.something_wrong), false, true)
                            }
                        } catch (ex: Exception) {
                            Log.e(TAG, "onError >>> " + ex.message)
                        }
                    }
                )
        } catch (e: Exception) {
            Log.e(TAG, "requestHitsHosts >>> " + e.message)
        }
    }

    fun requestOrders(map: HashMap<String, Any>) {
        // The first argument to getOrders is fixed at 1, and map is passed through as given.
        subscriptionOrder = apiService.getOrders(1, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> if (response != null) onLoadOrders(response) },
                { e ->
                    onStopLoad()
                    // Same mapping as requestHitsHostsIO, but isHitsHosts is false.
                    try {
                        if (e is HttpException) {
                            val model = NetworkErrorHandler().errorHandler(e)
                            onErrorLoad(model.message, true, false)
                        } else if (e.message != null) {
                            onErrorLoad(e.message!!, false, false)
                        } else {
                            onErrorLoad(context.getString(R.string.something_wrong), false, false)
                        }
                    } catch (ex: Exception) {
                        Log.e(TAG, "onError >>> " + ex.message)
                    }
                }
            )
    }

    fun requestProSale(map: HashMap<String, Any>) {
        // onStartLoad runs before subscribing, and onStopLoad follows on both success and error,
        // so each start gets one stop unless the subscription is disposed first.
        onStartLoad()
        subscriptionProSale = apiService.getStatsProsale(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { model ->
                    if (model != null) onLoadProSale(model)
                    // onStopLoad still runs when the model is null and onLoadProSale is skipped.
                    onStopLoad()
                },
                { e ->
                    onStopLoad()
                    try {
                        if (e is HttpException) {
                            val model = NetworkErrorHandler().errorHandler(e)
                            onErrorLoad(model.message, true, false)
                        } else if (e.message != null) {
                            onErrorLoad(e.message!!, false, false)
                        } else {
                            onErrorLoad(context.getString(R.string.something_wrong), false, false)
                        }
                    } catch (ex: Exception) {
                        Log.e(TAG, "onError >>> " + ex.message)
                    }
                }
            )
    }

    private var subscription: Disposable? = null
    /**
     * Held for requestOrders; requestProSale keeps its own subscription below.
     */
    private var subscriptionOrder: Disposable? = null
    private var subscriptionProSale: Disposable? = null

    /**
     * Disposes each stored subscription that is not yet disposed and skips null fields left by
     * requests never made. Disposing stops any pending success or error callback.
     */
    fun onDestroyView() {
        if (subscription != null) {
            if (!subscription!!.isDisposed) subscription!!.dispose()
        }
        if (subscriptionOrder != null) {
            if (!subscriptionOrder!!.isDisposed) subscriptionOrder!!.dispose()
        }
        if (subscriptionProSale != null) {
            if (!subscriptionProSale!!.isDisposed) subscriptionProSale!!.dispose()
        }
    }
}
