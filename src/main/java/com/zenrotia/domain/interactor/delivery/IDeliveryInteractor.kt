/*
 * Declares the delivery calls: four Nova Poshta lookups, shipment info, and reads and loads for
 * the data sources of the dynamic delivery form. Each call returns an RxJava Single, so a
 * subscriber gets either one result or one error. The Nova Poshta and shipment calls take a typed
 * request object. The dynamic-form calls take a URL, a parameter map and a dataKey.
 */
package com.zenrotia.domain.interactor.delivery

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
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse
import io.reactivex.Single

interface IDeliveryInteractor {

    fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest): Single<TtnNovaPoshtaInfoResponse>

    fun getNovaPoshtaCities(citiesRequest: CitiesRequest): Single<CitiesResponse>

    fun getNovaPoshtaStreets(suggestStreetsRequest: SuggestStreetsRequest): Single<SuggestStreetsResponse>

    fun getNovaPoshtaWarehouses(warehousesRequest: WarehousesRequest): Single<WarehousesResponse>

    fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest): Single<ShipmentInfoResponse>

    /**
     * Cached items of one data source, read from the database.
     */
    fun getAllFromDataSource(dataKey: String): Single<List<HashMap<String, Any>>>

    /**
     * Looks up by keyValue alone, with no dataKey, unlike getAllFromDataSource.
     */
    fun getItemByIdFromDataSource(keyValue: String): Single<HashMap<String, Any>>

    /**
     * Loads a data source of the dynamic delivery form and, unless it is a suggester, caches its
     * items under dataKey.
     */
    fun getDynamicDeliverySelectData(
        fullUrl: String,
        map: Map<String, Any?>,
        dataKey: String,
        isSuggester: Boolean? = null,
    ): Single<DataResponse>

    /**
     * Takes the same URL, map and dataKey as the get variant but has no isSuggester flag.
     */
    fun postDynamicDeliverySelectData(
        fullUrl: String,
        map: Map<String, Any?>,
        dataKey: String,
    ): Single<DataResponse>
}
