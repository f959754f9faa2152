/*
 * Every method follows one pattern: it checks networkService.isConnected() when the method is
 * called, returns Single.error(NoNetworkException()) if offline, and otherwise returns the
 * matching ApiInterface Single. Because the check runs at call time and not at subscription, a
 * Single created while online and subscribed later still goes to the network. Most results are
 * composed with an ExecutorSingleTransformer built from executorService, but getDeliveryBanners
 * and getOrderInfoWithoutCompose return the API Single as it is. Three Nova Poshta requests are
 * turned into maps with toMap("") before sending.
 */
package com.zenrotia.domain.interactor.orders

import com.zenrotia.data.error.NoNetworkException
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
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.utils.toMap

import io.reactivex.Single

/**
 * Holds no state beyond its three injected dependencies, and each call builds a new
 * ExecutorSingleTransformer, so nothing is shared between calls.
 */
class OrdersInteractor(
    private val apiInterface: ApiInterface,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin
) : IOrdersInteractor {


    override fun getDeliveryOptions(cartId: Long) : Single<DeliveryOptionsResponse>{
        // When offline, apiInterface is never called and the failure reaches subscribers through
        // onError, not as a thrown exception.
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.getDeliveryOptions(cartId).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDeliveryRegions(): Single<DeliveryRegionsModel> {
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.getDeliveryRegions().compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDeliveryInfo(orderId : Long): Single<DeliveryInfoResponse> {
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.getDeliveryInfo(orderId).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDeliveryInfoNP(deliveryInfoRequestNP : DeliveryInfoRequestNP): Single<DeliveryInfoResponseNP> {
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.getDeliveryInfoNP(deliveryInfoRequestNP.toMap("")).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setDeliveryInfo(obj: Any): Single<DeliveryInfoResponse> {
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.setDeliveryInfo(obj).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setNovaPoshtaTTN(ttnNovaPoshtaRequest : TtnNovaPoshtaRequest) : Single<TtnNovaPoshtaResponse>{
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.setNovaPoshtaTTN(ttnNovaPoshtaRequest).compose(ExecutorSingleTransformer(executorService))
    }

    override fun createShipmentNP(createShipmentRequest: CreateShipmentRequest): Single<CreateShipmentResponse> {
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.createShipmentNP(createShipmentRequest.toMap("")).compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Takes the same CreateShipmentRequest as createShipmentNP but calls saveDeliveryInfoNP, so
     * one request model serves both creating and saving.
     */
    override fun saveShipmentNP(createShipmentRequest: CreateShipmentRequest): Single<CreateShipmentResponse> {
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.saveDeliveryInfoNP(createShipmentRequest.toMap("")).compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * No transformer is applied here, so the Single runs on whatever scheduler ApiInterface gives
     * it, and callers that need a particular thread must set subscribeOn or observeOn themselves.
     */
    override fun getDeliveryBanners(orderId: Int): Single<DeliveryBannersResponse> {
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.getDeliveryBanners(orderId)
    }

    /**
     * Like getDeliveryBanners, this skips ExecutorSingleTransformer, so the caller controls
     * threading, but it still fails fast with NoNetworkException when offline.
     */
    override fun getOrderInfoWithoutCompose(orderId: Long): Single<OrderInfoResponse> {
        return if(!networkService.isConnected()) Single.error(NoNetworkException()) else
            apiInterface.getOrderInfo(orderId)
    }
}
