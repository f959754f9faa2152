/*
 * Drives the order delivery screen: each request method shows progress, subscribes to an
 * OrdersInteractor call and hands a successful response to the bound OrderDeliveryView. Failures
 * from every request go through handleError, which picks between a no-network state and error
 * messages. The view is held only between bindView and unbindView, and all subscriptions share one
 * CompositeDisposable tied to the ViewModel's lifetime.
 */
package com.zenrotia.ui.orders.delivery

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.ui.account.register.model.dto.ErrorModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable

class OrderDeliveryPresenter(private val ordersInteractor: OrdersInteractor) : ViewModel(), IOrderDeliveryPresenter {

    companion object {
        const val TAG = "OrderDeliveryView"
    }

    /**
     * Nullable so callbacks arriving after unbindView are dropped by the safe calls.
     */
    private var view: OrderDeliveryView? = null
    private val subscriptions = CompositeDisposable()

    /**
     * Only this class writes it, resetting it to false in every success and error callback.
     */
    var isLoading = false
        private set

    fun bindView(_view: OrderDeliveryView) {
        this.view = _view
    }

    /**
     * Clears rather than disposes the composite, so requests of a view bound again to this
     * ViewModel still deliver. onCleared disposes it.
     */
    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        // Runs after unbindView's clear, so the composite ends disposed; RxJava disposes any
        // subscription added to it later right away.
        subscriptions.dispose()
    }

    override fun getDeliveryOptions(cart_id: Long) {
        view?.showProgress()
        val deliveryOptions = ordersInteractor.getDeliveryOptions(cart_id)
        subscriptions.add(deliveryOptions.subscribe({ response ->
            isLoading = false
            // A response that is not successful only hides progress; no error reaches the view.
            if (response.isSuccess()) {
                view?.onDeliveryOptions(response)
            }
            view?.hideProgress()
        }, { error ->
            isLoading = false
            view?.hideProgress()
            // handleError resets isLoading and hides progress itself, so it also works when called
            // on its own.
            handleError(error)
        }))
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorModel = NetworkErrorHandler().errorHandler(throwable)
            try {
                val error = Gson().fromJson(errorModel.getMessage(), ErrorModel::class.java)
                // A null result from fromJson makes the !! throw; that and malformed JSON land in
                // the catch, which only logs, so showError below runs in every case.
                view?.showErrorToParse(error!!)
            } catch (e: Exception) {
                Log.e(TAG, "handleError >>> ${e.message}")
            }
            view?.showError(errorModel.getMessage())
        }
    }

    override fun getDeliveryInfo(order_id: Long) {
        view?.showProgress()
        val deliveryInfoObservable = ordersInteractor.getDeliveryInfo(order_id)
        subscriptions.add(deliveryInfoObservable.subscribe({ response ->
            isLoading = false
            // Success without delivery_fields is treated like failure and only hides progress.
            if (response.isSuccess && response.delivery_fields != null) {
                val deliveryField = response.delivery_fields
                view?.onDeliveryInfo(deliveryField!!)
            }
            view?.hideProgress()
        }, { error ->
            isLoading = false
            view?.hideProgress()
            handleError(error)
        }))
    }

    override fun setDeliveryInfo(editOrderMap: DeliveryInfoRequest, typeName: String?) {
        view?.showProgress()
        val deliveryInfoObservable = ordersInteractor.setDeliveryInfo(editOrderMap.toMap())
        subscriptions.add(deliveryInfoObservable.subscribe({ response ->
            isLoading = false
            if (response.isSuccess) {
                // The submitted request and typeName go back to the view alongside the server
                // response.
                view?.onSetDeliveryInfo(editOrderMap, response, typeName)
            }
            view?.hideProgress()
        }, { error ->
            isLoading = false
            view?.hideProgress()
            handleError(error)
        }))
    }
}
