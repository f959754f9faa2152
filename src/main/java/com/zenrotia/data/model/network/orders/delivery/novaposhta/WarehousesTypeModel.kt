/*
 * Enum of the four warehouse kinds used by WarehousesItemModel.type.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

enum class WarehousesTypeModel {
    post_office,
    np_postomate,
    Warehouse,
    Doors
}
