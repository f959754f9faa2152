package com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel

/**
 * All warehouses, not limited to one city.
 */
class WarehousesAllResponse {
    var data: WarehousesResponse.WarehousesData? = null
}
