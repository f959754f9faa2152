/*
 * Declares the presenter contract for the dynamic delivery screen: fetching a delivery form schema
 * for an order and delivery option, saving or generating delivery data and declarations, and
 * loading lookup data for single fields, with failures routed to handleError.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import java.util.HashMap

import ua.midanor.b2b.delivery.dto.fields.DataSource
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

interface IDynamicDeliveryPresenter {
    fun fetchSchema(orderID: Long, deliveryOptionID: Int, lang: String)
    fun setDeliveryInfo(editOrderMap: Map<String, Any?>, isGenerate: Boolean, isOnlySave: Boolean)
    fun saveDeclarationID(orderID: Long, deliveryOptionID: Int, declarationID: String, phone: String)
    fun getDeliveryInfo(orderID: Long)
    fun getBanners(orderId: Long)
    fun fetchNPBoxItems(key: String?)
    fun createDelivery(orderID: Long, deliveryOptionID: Int, saveOnly: Boolean)
    fun getItemByIdFromDataSource(fieldKey: String, keyValue: String)
    fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?, fieldKey: DeliveryFieldViewModel)
    fun handleError(throwable: Throwable)
}
