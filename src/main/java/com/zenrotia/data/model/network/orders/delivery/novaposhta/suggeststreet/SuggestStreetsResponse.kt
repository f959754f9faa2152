/*
 * Holds the street suggestions nested under data; both levels are nullable.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet

class SuggestStreetsResponse {
    var data: StreetsData? = null

    class StreetsData {
        var streets: ArrayList<StreetModel>? = null
    }
}
