/*
 * Retrofit endpoints for delivery data: carrier warehouse, city and street lookups, shipment
 * tracking info, and dynamic select lists whose URL the caller supplies. Query parameters come in
 * as maps of key-value pairs, and every call returns an RxJava Single, so the client needs an
 * RxJava2 call adapter and a Gson converter, as RetrofitFactoryImpl provides.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesAllResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesResponse
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiInterfaceDelivery {

    /**
     * A path that starts with a slash replaces any path in the base URL and keeps only its scheme
     * and host.
     */
    @GET("/nova_poshta/warehouses")
    fun getNovaPoshtaWarehouses(@QueryMap warehousesRequest: HashMap<String, Any>):
            Single<WarehousesResponse>

    @GET("/nova_poshta/all_warehouses")
    fun getNovaPoshtaAllWarehouses(@QueryMap warehousesRequest: HashMap<String, Any>):
            Single<WarehousesAllResponse>

    @GET("/nova_poshta/cities")
    fun getNovaPoshtaCities(@QueryMap citiesRequest: HashMap<String, Any>):
            Single<CitiesResponse>

    @GET("/nova_poshta/suggest_street")
    fun getNovaPoshtaSuggestStreet(@QueryMap suggestStreetsRequest: HashMap<String, Any>):
            Single<SuggestStreetsResponse>

    @GET("/nova_poshta/mobile/shipment/v1/shipment_info")
    fun getNovaPoshtaTTN(@QueryMap ttnNovaPoshtaInfoRequest: HashMap<String, Any>):
            Single<TtnNovaPoshtaInfoResponse>

    /**
     * This fixed X-SOURCE header is sent along with the headers that ParamsInterceptor adds to
     * every request.
     */
    @Headers("X-SOURCE: prom_ua")
    @GET("/general/shipment/v1/shipment_info")
    fun getShipmentInfo(@QueryMap shipmentInfoRequest: HashMap<String, Any>):
            Single<ShipmentInfoResponse>

    /**
     * With encoded set, slashes in fullUrl are sent as given, so one argument can carry a whole
     * path, which is then resolved against the base URL.
     */
    @GET("{fullUrl}")
    fun getDynamicDeliverySelectData(
        @Path(value = "fullUrl", encoded = true) fullUrl: String,
        @QueryMap queryParams: HashMap<String, Any>
    ): Single<DataResponse>

    @POST("{fullUrl}")
    fun postDynamicDeliverySelectData(
        @Path(value = "fullUrl", encoded = true) fullUrl: String,
        @Body body: HashMap<String, Any?>
    ): Single<DataResponse>

}
