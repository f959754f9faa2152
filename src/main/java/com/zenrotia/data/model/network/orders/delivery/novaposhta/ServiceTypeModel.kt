/*
 * Enum of four service types that pair doors and warehouses.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

enum class ServiceTypeModel {
    DoorsWarehouse, // Двери-Склад
    DoorsDoors,
    WarehouseDoors,
    WarehouseWarehouse
}
