/*
 * Declares the presenter contract for creating a Nova Poshta shipment: filling sender warehouses,
 * reacting to selections of warehouse, return cargo type and document weight, creating and saving
 * shipments, and reading or writing delivery info.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest

interface IInputCreateTTNPresenter {
    fun fillWarehousesFrom(warehousesFrom: ArrayList<WarehousesItemModel>?)
    /**
     * Selections arrive as list positions, not as the chosen item values.
     */
    fun onReturnShippingCargoTypeSelected(index: Int)
    fun onWarehouseSelected(index: Int)
    fun onDocumentWeightSelected(index: Int)
    fun saveShipmentNP(createShipmentRequest: CreateShipmentRequest)
    fun setNovaPoshtaTTN(ttnNovaPoshtaRequest: TtnNovaPoshtaRequest, isAfterGenerate: Boolean?)
    fun createShipmentNP(createShipmentRequest: CreateShipmentRequest)
    fun getDeliveryInfo(order_id: Long)
    fun setDeliveryInfo(editOrderMap: HashMap<String, Any>, isBeforeGenerate: Boolean)
    fun getDeliveryInfoNP(deliveryInfoRequestNP: DeliveryInfoRequestNP)
    /**
     * Returns an Int derived from the error; the nullable isAfterGenerate defaults to false.
     */
    fun handleError(error: Throwable, isAfterGenerate: Boolean? = false): Int
    fun handleErrorGenerateNP(e: Throwable, isAddENNP: Boolean = false)
}
