/*
 * Declares the order and delivery operations of the domain layer, each returning an RxJava Single
 * that emits one response or an error. OrdersInteractor below implements every method by calling
 * ApiInterface after a connectivity check, so subscribers must handle errors such as
 * NoNetworkException as well as success values. Several methods cover the Nova Poshta flow:
 * fetching full delivery info, creating or saving a shipment, and storing a TTN.
 */
package com.zenrotia.domain.interactor.orders

import com.zenrotia.data.model.network.orders.DeliveryOptionsResponse
import com.zenrotia.data.model.network.orders.OrderInfoResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryBannersResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionsModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse

import io.reactivex.Single

interface IOrdersInteractor {

    fun getDeliveryOptions(cartId: Long): Single<DeliveryOptionsResponse>

    fun getDeliveryRegions() : Single<DeliveryRegionsModel>

    fun getDeliveryInfo(orderId : Long) : Single<DeliveryInfoResponse>

    /**
     * Takes an untyped body, which OrdersInteractor passes unchanged to
     * ApiInterface.setDeliveryInfo, so the caller decides its shape.
     */
    fun setDeliveryInfo(obj : Any) : Single<DeliveryInfoResponse>

    fun setNovaPoshtaTTN(ttnNovaPoshtaRequest : TtnNovaPoshtaRequest) : Single<TtnNovaPoshtaResponse>

    fun createShipmentNP(createShipmentRequest: CreateShipmentRequest) : Single<CreateShipmentResponse>

    /**
     * Uses the same request and response types as createShipmentNP, and the two differ only in
     * which ApiInterface endpoint OrdersInteractor calls.
     */
    fun saveShipmentNP(createShipmentRequest: CreateShipmentRequest) : Single<CreateShipmentResponse>

    fun getDeliveryInfoNP(deliveryInfoRequestNP : DeliveryInfoRequestNP) : Single<DeliveryInfoResponseNP>

    /**
     * Unlike the other order methods, this one takes an Int id.
     */
    fun getDeliveryBanners(orderId: Int) : Single<DeliveryBannersResponse>

    fun getOrderInfoWithoutCompose(orderId: Long) : Single<OrderInfoResponse>

}
