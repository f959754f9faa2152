/*
 * Presenter contract for warehouse choice: load warehouses for a WarehousesRequest that may be
 * null, search them by query text, and handle a thrown failure.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesRequest

interface IWarehouseNPPresenter {
    fun loadDeliveryWarehouses(warehousesRequest: WarehousesRequest?)
    fun searchWarehouse(query: String)
    fun handleError(throwable: Throwable)
}
