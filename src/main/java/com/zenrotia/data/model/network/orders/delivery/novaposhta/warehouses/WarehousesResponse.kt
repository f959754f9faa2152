/*
 * Holds the warehouse list nested under data, with both levels nullable; WarehousesAllResponse
 * reuses the inner WarehousesData class.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel

class WarehousesResponse {
    var data: WarehousesData? = null

    class WarehousesData {
        var warehouses: ArrayList<WarehousesItemModel>? = null
    }
}
