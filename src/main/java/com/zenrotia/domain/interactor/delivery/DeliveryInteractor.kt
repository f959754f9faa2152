/*
 * Wraps the delivery HTTP API and a local DAO of select options behind IDeliveryInteractor,
 * exposing every call as an RxJava Single. Each network method checks connectivity when it is
 * called and fails fast with NoNetworkException. Otherwise it flattens its argument into a map,
 * calls the API and composes ExecutorSingleTransformer with the shared executorService. Cities,
 * streets, warehouses and shipment-info requests get the current language code written into them
 * first. Dynamic select data that is fetched or posted is flattened and stored in the DAO under
 * dataKey, and the two local read methods serve it back later without touching the network.
 */
package com.zenrotia.domain.interactor.delivery

import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.data.db.orders.mapper.mapSelectToDao
import com.zenrotia.data.db.orders.mapper.mapSelectToNetwork
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesResponse
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse
import com.zenrotia.utils.toMap
import io.reactivex.Single
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

class DeliveryInteractor(
    private val apiInterface: ApiInterfaceDelivery,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin,
    val dynamicDeliverySelectDao: DynamicDeliverySelectDao,
    private val languageCodeProvider: LanguageCodeProvider,
) : IDeliveryInteractor {

    /**
     * Read on every call, so a language change applies to the next request instead of being fixed
     * at construction.
     */
    private fun getLang() = languageCodeProvider.getCode()

    override fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest): Single<TtnNovaPoshtaInfoResponse> {
        // The check runs when the Single is built, not when it is subscribed, so a Single created
        // while online still makes its request if subscribed later. The TTN request is sent as
        // given, with no language written into it.
        if (!networkService.isConnected()) return Single.error(NoNetworkException())
        return apiInterface.getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest.toMap()).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getNovaPoshtaCities(citiesRequest: CitiesRequest): Single<CitiesResponse> {
        if (!networkService.isConnected()) return Single.error(
            NoNetworkException()
        )
        // This mutates the caller's object, so the language stays set on the request after the
        // call returns.
        citiesRequest.language = getLang()
        return apiInterface.getNovaPoshtaCities(citiesRequest.toMap()).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getNovaPoshtaStreets(suggestStreetsRequest: SuggestStreetsRequest): Single<SuggestStreetsResponse> {
        if (!networkService.isConnected()) return Single.error(
            NoNetworkException()
        )
        suggestStreetsRequest.language  = getLang()
        return apiInterface.getNovaPoshtaSuggestStreet(suggestStreetsRequest.toMap())
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getNovaPoshtaWarehouses(warehousesRequest: WarehousesRequest): Single<WarehousesResponse> {
        if (!networkService.isConnected()) return Single.error(
            NoNetworkException()
        )
        warehousesRequest.language = getLang()
        return apiInterface.getNovaPoshtaWarehouses(warehousesRequest.toMap()).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest): Single<ShipmentInfoResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())
        shipmentInfoRequest.language = getLang()
        return apiInterface.getShipmentInfo(shipmentInfoRequest.toMap()).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getAllFromDataSource(dataKey: String): Single<List<HashMap<String, Any>>> {
        // Needs no connectivity check because it reads only what the fetch and post methods stored
        // earlier for this dataKey.
        return dynamicDeliverySelectDao.getAll(dataKey).map { it.mapSelectToNetwork() }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getItemByIdFromDataSource(keyValue: String): Single<HashMap<String, Any>> {
        return dynamicDeliverySelectDao.getByKeyValue(keyValue).map { it.mapSelectToNetwork() }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDynamicDeliverySelectData(
        fullUrl: String,
        map: Map<String, Any?>,
        dataKey: String,
        isSuggester: Boolean?,
    ): Single<DataResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())
        // Null-valued entries are dropped before the GET call. A null isSuggester counts as not a
        // suggester, so its results are cached.
        return apiInterface.getDynamicDeliverySelectData(fullUrl, map.toQueryMap()).map {
            // Suggester results are not cached locally
            if (isSuggester != true) {
                val data = arrayListOf<HashMap<String, Any>>()
                // Every list in the response's data map is concatenated, whatever its key. For
                // example, data {"a":[x,y],"b":[z]} gives [x,y,z]. When data is null, nothing is
                // added and an empty list is inserted.
                it.data?.values?.map { data.addAll(it) }
                // The insert runs inside map, so it completes before the subscriber sees the
                // response, and an exception thrown by it fails the Single.
                dynamicDeliverySelectDao.insert(data.mapSelectToDao(dataKey))
            }
            // The response is passed on unchanged, and caching is only a side effect.
            it
        }.compose(ExecutorSingleTransformer(executorService))
    }

    override fun postDynamicDeliverySelectData(
        fullUrl: String,
        map: Map<String, Any?>,
        dataKey: String,
    ): Single<DataResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())
        // The POST body copies the map as is, so null values are kept, unlike the GET path.
        return apiInterface.postDynamicDeliverySelectData(fullUrl, HashMap(map)).map {
            val data = arrayListOf<HashMap<String, Any>>()
            it.data?.values?.map { data.addAll(it) }
            // Unlike the GET variant, the result is always cached, since there is no suggester
            // flag here.
            dynamicDeliverySelectDao.insert(data.mapSelectToDao(dataKey))
            it
        }.compose(ExecutorSingleTransformer(executorService))
    }

}

/**
 * Retrofit's QueryMap takes no null values, so entries with a null value are left out.
 */
private fun Map<String, Any?>.toQueryMap(): HashMap<String, Any> {
    val result = HashMap<String, Any>()
    // For example, {"city":"x","street":null} becomes {"city":"x"}, and an empty or all-null map
    // gives an empty result.
    forEach { (key, value) -> if (value != null) result[key] = value }
    return result
}
