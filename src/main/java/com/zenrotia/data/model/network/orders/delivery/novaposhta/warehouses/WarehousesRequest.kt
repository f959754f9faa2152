package com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Query of the Nova Poshta warehouses of one city.
 */
class WarehousesRequest(
    cityRef: String? = null,
) : ObjectHelper() {
    var city_ref: String? = cityRef
    var language: String? = null
}
