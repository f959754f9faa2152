/*
 * Presenter, kept as an Android ViewModel, that drives a screen for entering, generating and
 * saving a Nova Poshta waybill and editing an order's delivery data. Each request method shows
 * progress on the bound view, subscribes to a Single from OrdersInteractor, and passes the result
 * or the failure back to the view. All request subscriptions share one CompositeDisposable, so
 * unbindView and onCleared stop whatever is still pending. bindView fills the two option maps, and
 * it has to run before the index-based selection callbacks. Failures go through
 * handleErrorGenerateNP or handleError, which turn HTTP 400/403 bodies into Nova Poshta error
 * models or into readable text.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.app.Application

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.HttpRespError
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ErrorResponseNPModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.domain.interactor.orders.OrdersInteractor

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class InputCreateTTNPresenter(
        private val ordersInteractor: OrdersInteractor,
        private val context: Application
) : ViewModel(), IInputCreateTTNPresenter {

    /**
     * onCleared disposes this container for good, while unbindView only clears it, so the
     * container can still take new subscriptions afterwards.
     */
    private val compositeSubscription = CompositeDisposable()
    private var view: InputCreateTTNView? = null

    /**
     * Set by fillWarehousesFrom and read by onWarehouseSelected. While it is null, that callback
     * passes null to the view.
     */
    var warehousesFrom: ArrayList<WarehousesItemModel>? = null
    /**
     * A LinkedHashMap keeps insertion order, so position i of the values list shown in the menu
     * matches key i in onReturnShippingCargoTypeSelected.
     */
    var returnCargoType: LinkedHashMap<CargoTypeModel, String> = LinkedHashMap()

    /**
     * Maps a weight in kilograms to its menu label. Because insertion order is kept, menu index 1
     * resolves to 0.5f.
     */
    var cargoDocumentWeight: LinkedHashMap<Float, String> = LinkedHashMap()

    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    fun unbindView() {
        view = null

        // Cleared, not disposed, so requests of a view bound again to this ViewModel still run.
        compositeSubscription.clear()
    }

    fun bindView(view: InputCreateTTNView) {
        this.view = view


        // A later bindView writes the same keys again and only replaces their labels, so the maps
        // stay at three and two entries.
        cargoDocumentWeight[0.1f] = "до 0.1 кг"
        cargoDocumentWeight[0.5f] = "до 0.5 кг"
        cargoDocumentWeight[1f] = "до 1 кг"

        returnCargoType[CargoTypeModel.Money] = context.getString(R.string.label_cash_on_delivery)
        returnCargoType[CargoTypeModel.Documents] = context.getString(R.string.label_documents)

        // The menu is built on an io thread, and its result is ignored. This subscription is not
        // added to compositeSubscription, so unbindView does not cancel it.
        Single.fromCallable { view.prepareDocumentWeightPopupMenuFromMenu(cargoDocumentWeight.values.toList()) }
                .subscribeOn(Schedulers.io())
                .subscribe()

        Single.fromCallable { view.prepareChooseReturnCargoTypeFromMenu(returnCargoType.values.toList()) }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Passes true to handleErrorGenerateNP, so a parsed 400/403 body is shown through
     * showErrorAddEN.
     */
    override fun setNovaPoshtaTTN(ttnNovaPoshtaRequest: TtnNovaPoshtaRequest, isAfterGenerate: Boolean?) {
        view?.showProgress()
        val single = ordersInteractor.setNovaPoshtaTTN(ttnNovaPoshtaRequest)
        compositeSubscription.add(single.subscribe({
            view?.hideProgress()
            view?.onNovaPoshtaTTN(it)
        }, { throwable ->
            view?.hideProgress()
            handleErrorGenerateNP(throwable, true)
        }))

    }

    /**
     * Same flow as saveShipmentNP, except that success goes to onGenerateNovaPoshtaTTN.
     */
    override fun createShipmentNP(createShipmentRequest: CreateShipmentRequest) {
        view?.showProgress()
        val single = ordersInteractor.createShipmentNP(createShipmentRequest)
        compositeSubscription.add(single.subscribe({
            view?.hideProgress()
            view?.onGenerateNovaPoshtaTTN(it)
        }, { throwable ->
            view?.hideProgress()
            handleErrorGenerateNP(throwable)
        }))

    }

    override fun saveShipmentNP(createShipmentRequest: CreateShipmentRequest) {
        view?.showProgress()
        val single = ordersInteractor.saveShipmentNP(createShipmentRequest)
        compositeSubscription.add(single.subscribe({
            view?.hideProgress()
            view?.onSaveNovaPoshtaTTN(it)
        }, { throwable ->
            view?.hideProgress()
            handleErrorGenerateNP(throwable)
        }))

    }

    /**
     * When the response is not successful or delivery_fields is null, the view only has its
     * progress hidden and receives no data and no error.
     */
    override fun getDeliveryInfo(order_id: Long) {
        view?.showProgress()
        val single = ordersInteractor.getDeliveryInfo(order_id)
        compositeSubscription.add(single.subscribe({
            if (it.isSuccess) {
                it.delivery_fields?.let { it ->
                    view?.onDeliveryInfo(it)
                }
            }

            view?.hideProgress()
        }, { throwable ->
            view?.hideProgress()
            handleError(throwable)
        }))
    }

    override fun getDeliveryInfoNP(deliveryInfoRequestNP: DeliveryInfoRequestNP) {
        view?.showProgress()
        val single = ordersInteractor.getDeliveryInfoNP(deliveryInfoRequestNP)
        compositeSubscription.add(single.subscribe({
            // A non-empty error string marks a failure even though the HTTP call succeeded. A null
            // or empty error counts as success.
            if (it.error != null && it.error!!.isNotEmpty()) {
                view?.onErrorDeliveryInfoNP(it.error, it.reason, it.errors)
            } else {
                view?.onDeliveryInfoNP(it)
            }

            view?.hideProgress()
        }, { throwable ->
            view?.hideProgress()
            handleError(throwable)
        }))
    }

    override fun setDeliveryInfo(editOrderMap: HashMap<String, Any>, isBeforeGenerate: Boolean) {
        view?.showProgress()
        val single = ordersInteractor.setDeliveryInfo(editOrderMap)
        compositeSubscription.add(single.subscribe({
            if (it.isSuccess) {
                view?.onSetDeliveryInfo(it, isBeforeGenerate)
            } else {
                // Code -1 means the failure carries no HTTP status.
                view?.showError(text = context.getString(R.string.something_wrong), code = -1, isAfterGenerate = null)
            }

            view?.hideProgress()
        }, { throwable ->
            view?.hideProgress()
            handleError(throwable)
        }))
    }

    override fun fillWarehousesFrom(warehousesFrom: ArrayList<WarehousesItemModel>?) {
        this.warehousesFrom = warehousesFrom

        // The `?: Unit` keeps the callable's result non-null when no view is bound, because RxJava
        // 2 rejects a null from fromCallable.
        Single.fromCallable { view?.prepareChooseWarehousesFromMenu(warehousesFrom?.map { it.text.toString() }) ?: Unit }
                .subscribeOn(Schedulers.io())
                .subscribe()

    }

    override fun onWarehouseSelected(index: Int) {
        // Throws for an index outside the list. The index is expected to be a position in the menu
        // built from the same list.
        view?.setWarehouse(warehousesFrom?.get(index))
    }

    override fun onDocumentWeightSelected(index: Int) {
        // The keys are copied into an array on every call. For example, index 2 gives 1f.
        view?.setDocumentWeight(cargoDocumentWeight.keys.toTypedArray()[index])
    }

    override fun onReturnShippingCargoTypeSelected(index: Int) {
        view?.setReturnCargoType(returnCargoType.keys.toTypedArray()[index])
    }

    /**
     * For 400/403, the body is parsed as ErrorResponseNPModel, and isAddENNP picks the add or
     * generate error display. If parsing throws, the same exception goes to handleError. If Gson
     * returns null, for example for an empty body, the view shows nothing. Every other status, and
     * any non-HTTP error, goes straight to handleError.
     */
    override fun handleErrorGenerateNP(it: Throwable, isAddENNP: Boolean) {
        if (it is HttpException) {
            when (it.code()) {
                400, 403 -> {
                    val tempResponse = it.response()!!
                    val errorBody = tempResponse.errorBody()!!.string()
                    try {
                        val errorResponseNPModel = Gson().fromJson(errorBody, ErrorResponseNPModel::class.java)
                        if(errorResponseNPModel != null) {
                            if (!isAddENNP)
                                view?.showErrorGenerateEN(errorResponseNPModel)
                            else
                                view?.showErrorAddEN(errorResponseNPModel)
                        }
                    } catch (e: Exception) {
                        handleError(it)
                    }
                }
                else -> {
                    handleError(it)
                }
            }
        } else {
            handleError(it)
        }
    }

    /**
     * Builds the text for showError and returns the HTTP code, or -1 when the error is not an
     * HttpException.
     */
    override fun handleError(error: Throwable, isAfterGenerate: Boolean?): Int {
        var errorMsg = ""
        var errorCode = -1
        if (error is HttpException) {
            errorCode = error.code()
            when (errorCode) {
                400, 403 -> {
                    val tempResponse = error.response()!!
                    errorMsg = tempResponse.errorBody()!!.string()
                    try {
                        // A non-empty reason replaces the raw body. Each entry in errors is then
                        // appended on its own line. For example, reason "Bad" with errors
                        // ["a","b"] first builds "Bad\na\nb\n" and ends as "Bad\na\nb". If reason
                        // is empty, the raw body stays at the front.
                        val errorResponse = Gson().fromJson(errorMsg, HttpRespError::class.java)
                        errorResponse.reason?.let {
                            if (it.isNotEmpty()) {
                                errorMsg = errorResponse.reason!!
                            }
                        }

                        if (!errorResponse.errors.isNullOrEmpty()) {
                            val errors = StringBuilder()
                            errorResponse.errors?.forEach { errors.append(it).append("\n") }
                            var result = errorMsg + "\n" + errors

                            // drop the trailing line break
                            errorMsg = if (result.isNotEmpty()) {
                                result.substring(0, result.length - 1)
                            } else {
                                ""
                            }
                        }
                    } catch (e: Exception) {
                        // A body that is not valid JSON for HttpRespError falls back to the
                        // generic message, and the HTTP code is still reported.
                        errorMsg = context.getString(R.string.something_wrong)
                    }
                }
                else -> {
                    // Any other status gets the generic message with the code appended. For
                    // example, a 500 appears as "… (500)".
                    errorMsg = context.getString(R.string.something_wrong) + " (" + errorCode + ")"
                }
            }
        } else {
            errorMsg = context.getString(R.string.something_wrong)
        }


        // The error code is shown whatever the branch, so the view can tell HTTP failures apart
        // from -1.
        view?.showError(text = errorMsg, code = errorCode, isAfterGenerate = isAfterGenerate)
        return errorCode
    }

    companion object {
        const val TAG = "InputCreateTTNPresenter"
    }
}
