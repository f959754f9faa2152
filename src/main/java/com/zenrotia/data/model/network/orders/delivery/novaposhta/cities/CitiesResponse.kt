/*
 * Holds the city list nested under data; both levels are nullable.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.cities

class CitiesResponse {
    var data: CitiesData? = null

    class CitiesData {
        var cities: ArrayList<CityModel>? = null
    }
}
