/*
 * Runs the TTN screen's network requests as a ViewModel and passes the results to a bound
 * ShowTTNView. Each request method shows progress, subscribes to an interactor stream held in one
 * shared CompositeDisposable, and hands the response to the view. Failures go to handleError,
 * which builds a message for showError. Results reach the view only between bindView and
 * unbindView.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.show

import android.app.Application
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.HttpRespError
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Objects
import retrofit2.HttpException

/**
 * Presenter for [ShowTTNView]
 *
 * @constructor gets [DeliveryInteractor], [OrdersInteractor] and the application context
 */
class ShowTTNPresenter(private val deliveryInteractor: DeliveryInteractor, private val ordersInteractor: OrdersInteractor, private val context: Application) : ViewModel(),
    IShowTTNPresenter {

    /**
     * Nullable so that responses arriving while no view is bound are dropped; every callback
     * reaches the view only through safe calls.
     */
    private var view: ShowTTNView? = null

    /** Composite subscription for rx-java in this presenter */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Setter for the reference of view
     *
     * @param[_view] the instance of corresponding view
     */
    fun bindView(_view: ShowTTNView) {
        this.view = _view
    }

    fun unbindView() {
        this.view = null
        // Cleared, not disposed, so requests of a view bound again to this ViewModel still run.
        compositeSubscription.clear()
    }

    /**
     * Disposing after clearing makes the container reject later additions, so any subscription
     * added after the ViewModel is cleared is disposed at once instead of kept.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    /**
     * Sends request for getting all TTN data
     */
    override fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest) {
        // Progress is hidden in both the success and the error consumer, so the indicator ends
        // however the request finishes.
        view?.showProgress()
        compositeSubscription.add(deliveryInteractor.getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest)
            .subscribe(
                Consumer { response ->
                    view?.hideProgress()
                    view?.onNovaPoshtaInfoTTN(response)
                },
                Consumer { error -> view?.hideProgress(); handleError(error) }
            )
        )
    }

    override fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest) {
        view?.showProgress()
        compositeSubscription.add(deliveryInteractor.getShipmentInfo(shipmentInfoRequest)
            .subscribe(
                Consumer { response ->
                    view?.hideProgress()
                    view?.onShipmentInfo(response)
                },
                Consumer { error -> view?.hideProgress(); handleError(error) }
            )
        )
    }

    override fun getDeliveryInfo(order_id: Long) {
        view?.showProgress()
        compositeSubscription.add(ordersInteractor.getDeliveryInfo(order_id)
            .subscribe(
                Consumer { response ->
                    if (response.isSuccess && response.delivery_fields != null)
                        // Delivery fields reach the view only on a successful response with
                        // non-null fields; otherwise only the progress is hidden and no error is
                        // shown.
                        view?.onDeliveryInfo(response.delivery_fields!!)
                    view?.hideProgress()
                },
                Consumer { error -> view?.hideProgress(); handleError(error) }
            )
        )
    }

    /**
     * Handles the error and set related view
     *
     * @param[error] error as [Throwable]
     */
    override fun handleError(error: Throwable): Int {
        // A non-HTTP error keeps code -1 and gets the generic message; callers in this class
        // ignore the returned code.
        var resultMsg = ""
        var code = -1
        if (error is HttpException) {
            code = error.code() // get status_code (400, 429, 500 etc.)
            when (code) {
                // Only 400 and 403 bodies are parsed for a server message; any other status shows
                // the generic something_wrong text followed by the code in parentheses, such as "
                // (500)".
                400, 403 -> {
                    resultMsg = Objects.requireNonNull(error.response()!!.errorBody())!!.string()
                    try {
                        // Any exception while parsing or reading the fields, including a null
                        // result from an empty body, falls through to the generic message in the
                        // catch.
                        val errorBody = Gson().fromJson<HttpRespError>(resultMsg, HttpRespError::class.java)
                        if (errorBody.reason != null && errorBody.reason!!.isNotEmpty()) {
                            resultMsg = errorBody.reason!!
                        }
                        if (errorBody.errors != null && !errorBody.errors!!.isEmpty()) {
                            val description = StringBuilder()
                            for (value in errorBody.errors!!) {
                                description.append(value).append("\n")
                            }
                            // Each error is followed by a newline, so reason "Bad" with errors
                            // ["a","b"] gives "Bad\na\nb\n", and the cut below drops the final
                            // newline to give "Bad\na\nb".
                            resultMsg += "\n$description"
                            if (resultMsg.length != 0) {
                                resultMsg = resultMsg.substring(0, resultMsg.length - 1)
                            }
                        }
                    } catch (e: Exception) {
                        resultMsg = context.getString(R.string.something_wrong)
                    }
                }
                else -> {
                    resultMsg = context.getString(R.string.something_wrong) + " (" + code + ")"
                }
            }
        } else {
            resultMsg = context.getString(R.string.something_wrong)
        }
        // The message is shown only if a view is bound; the code is returned either way.
        view?.showError(resultMsg)
        return code
    }

    companion object {
        const val TAG = "ShowTTNPresenter"
    }
}
