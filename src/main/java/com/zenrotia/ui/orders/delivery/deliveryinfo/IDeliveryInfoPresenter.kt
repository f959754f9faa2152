/*
 * Contract for the delivery-details presenter: three lookups whose results go to the view, a
 * shared error handler that returns a status code, and the free-delivery banner load.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest

interface IDeliveryInfoPresenter {

    fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest)
    fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest)
    fun getDeliveryInfo(order_id: Long)
    fun handleError(error: Throwable): Int

    fun handleFreeDeliveryBanner(orderId: Long)
}
