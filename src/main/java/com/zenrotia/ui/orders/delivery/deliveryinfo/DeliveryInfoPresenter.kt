/*
 * Delivery-details ViewModel that runs delivery and order requests through the two interactors and
 * reports progress, results and errors to a bound view. A view must be attached with bindView
 * before a request for its results to show, because every view call is skipped while none is
 * bound. Each subscription joins one CompositeDisposable, which unbindView clears and onCleared
 * disposes. Every failure path goes through handleError, which turns the throwable into a message
 * for the view and returns a status code. The free-delivery path chains a banners request into an
 * order-info request and pushes the outcome into freeDeliveryController.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import android.app.Application

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.HttpRespError
import com.zenrotia.data.model.network.orders.delivery.DeliveryBannersResponse
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.dynamic.free_delivery.FreeDeliveryViewController
import com.zenrotia.ui.orders.delivery.dynamic.free_delivery.FreeDeliveryViewState
import com.zenrotia.utils.extensions.applySchedulers

import io.reactivex.disposables.CompositeDisposable

import retrofit2.HttpException

class DeliveryInfoPresenter(private val deliveryInteractor: DeliveryInteractor, internal val ordersInteractor: OrdersInteractor, private val context: Application) : ViewModel(), IDeliveryInfoPresenter {

    companion object {
        const val TAG = "ShowTTNPresenter"
    }

    /**
     * Every use of this field is a safe call, so a callback that runs with no view bound does
     * nothing.
     */
    private var view: DeliveryInfoFragmentView? = null
    private val compositeSubscription = CompositeDisposable()

    fun bindView(_view: DeliveryInfoFragmentView) {
        this.view = _view
    }

    /**
     * Clearing cancels the pending requests; the CompositeDisposable stays usable for a view bound
     * again to this ViewModel, and is disposed only in onCleared.
     */
    fun unbindView() {
        this.view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    override fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest) {
        view?.showProgress()
        compositeSubscription.add(deliveryInteractor.getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest)
                .subscribe({ response ->
                    view?.hideProgress()
                    view?.onNovaPoshtaInfoTTN(response)
                }) { error ->
                    view?.hideProgress()
                    handleError(error)
                })
    }

    override fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest) {
        view?.showProgress()
        compositeSubscription.add(deliveryInteractor.getShipmentInfo(shipmentInfoRequest)
                .subscribe({ response ->
                    view?.hideProgress()
                    view?.onShipmentInfo(response)
                }) { error ->
                    view?.hideProgress()
                    handleError(error)
                })
    }

    override fun getDeliveryInfo(order_id: Long) {
        view?.showProgress()
        compositeSubscription.add(ordersInteractor.getDeliveryInfo(order_id)
                .subscribe({ response ->
                    if (response.isSuccess && response.delivery_fields != null) {
                        view?.onDeliveryInfo(response.delivery_fields!!)
                    }
                    view?.hideProgress()
                }) { error ->
                    view?.hideProgress()
                    handleError(error)
                })

    }

    /**
     * Returns the HTTP status, or -1 for any non-HTTP throwable, after showing a message built
     * from it. For example, a 500 shows the something_wrong text followed by " (500)".
     */
    override fun handleError(error: Throwable): Int {
        var errorMessage: String
        val code: Int
        if (error is HttpException) {
            code = error.code()
            // Only 400 and 403 bodies are parsed as HttpRespError JSON; if parsing or the checks
            // below throw, the generic text replaces the raw body.
            if (code == 400 || code == 403) {
                errorMessage = error.response()!!.errorBody()!!.string()
                try {
                    val errorModel: HttpRespError? = Gson().fromJson(errorMessage, HttpRespError::class.java)
                    // Without a non-empty reason, the raw body text stays as the first line of the
                    // message.
                    if (errorModel!!.reason != null && errorModel!!.reason!!.isNotEmpty()) {
                        errorMessage = errorModel!!.reason!!
                    }
                    // Example: reason "Bad input" with errors ["a","b"] builds "a\nb\n", then "Bad
                    // input\na\nb\n", which is trimmed to "Bad input\na\nb".
                    if (errorModel!!.errors != null && errorModel!!.errors!!.isNotEmpty()) {
                        val errors = StringBuilder()
                        for (error in errorModel!!.errors!!) {
                            errors.append(error)
                            errors.append("\n")
                        }
                        // drop the trailing line break
                        errorMessage = (errorMessage + "\n" + errors).let { it.substring(0, it.length - 1) }
                    }
                } catch (e: Exception) {
                    errorMessage = context.getString(R.string.something_wrong)
                }

            } else {
                errorMessage = context.getString(R.string.something_wrong) + " (" + code + ")"
            }
        } else {
            errorMessage = context.getString(R.string.something_wrong)
            code = -1

        }
        view?.showError(errorMessage)
        return code
    }

    /**
     * Holds the free-delivery banner state; in this class only handleDeliveryBannersResponse
     * changes it.
     */
    val freeDeliveryController = FreeDeliveryViewController()

    override fun handleFreeDeliveryBanner(orderId: Long){
        view?.showProgress()

        // banners are kept until the order info arrives to know the delivery option
        var deliveryBannersRes : DeliveryBannersResponse? = null
        // orderId is narrowed to Int for the banners call, while the order-info call gets the
        // Long. applySchedulers wraps the whole chain, and an error in either request reaches the
        // error handler.
        val disposable = ordersInteractor.getDeliveryBanners(orderId.toInt())
            .flatMap {
                deliveryBannersRes = it
                ordersInteractor.getOrderInfoWithoutCompose(orderId)
            }.applySchedulers()
            .subscribe({response ->
                view?.hideProgress()
                // An unsuccessful order-info response leaves the controller's current state
                // unchanged.
                if(response.isSuccess) {
                    handleDeliveryBannersResponse(response.order.delivery_option_type, deliveryBannersRes)
                }
            },
            {
                view?.hideProgress()
                handleError(it)
            })

        compositeSubscription.add(disposable)
    }

    /**
     * Hides the banner unless the delivery option is "nova_poshta", banners were fetched, and one
     * banner has purpose "np_mobile_400" with a non-null header and a non-null condition list.
     */
    private fun handleDeliveryBannersResponse(deliveryOption: String?, deliveryBannersResponse: DeliveryBannersResponse?){
        if(deliveryOption != "nova_poshta"){
            freeDeliveryController.setVisibility(false)
            return
        }

        if(deliveryBannersResponse == null){
            freeDeliveryController.setVisibility(false)
            return
        }

        val points = deliveryBannersResponse.banners?.find { it.metadata?.purpose == "np_mobile_400" }

        if(points != null){
            val deliveryBannerData = points.bannerData
            val header = deliveryBannerData?.header
            val bodyTopText = deliveryBannerData?.bodyTop
            // Conditions whose entry or text is null are dropped; an empty resulting list still
            // shows the banner.
            val conditions = deliveryBannerData?.conditions?.mapNotNull {b -> b?.text  }
            val detailsText = points.additionalInfo?.text
            val detailsHref = points.additionalInfo?.link

            if(header != null && conditions != null){
                // Missing body text, details text and link become empty strings instead of hiding
                // the banner.
                freeDeliveryController.setNewState(FreeDeliveryViewState(
                    isVisible = true, title = header, description = bodyTopText ?: "",
                    fields = conditions, detailsText = detailsText ?: "", link =  detailsHref ?: ""))
            }else{
                freeDeliveryController.setVisibility(false)
            }
        }else{
            freeDeliveryController.setVisibility(false)
        }
    }
}
