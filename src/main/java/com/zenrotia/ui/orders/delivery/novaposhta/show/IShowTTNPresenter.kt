/*
 * Declares the TTN screen's presenter contract: three requests loading Nova Poshta TTN data,
 * shipment info and an order's delivery info, plus error handling that returns a code.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.show

import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest

interface IShowTTNPresenter {

    fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest)

    fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest)

    fun getDeliveryInfo(order_id: Long)

    fun handleError(error: Throwable): Int
}
