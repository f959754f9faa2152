/*
 * Methods a delivery info screen exposes: progress, no-network and error callbacks, plus delivery
 * fields, TTN info and shipment info.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse

interface DeliveryInfoFragmentView {
    fun hideProgress()
    fun noNetwork()
    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel?)
    fun onNovaPoshtaInfoTTN(ttnNovaPoshtaInfoResponse: TtnNovaPoshtaInfoResponse?)
    /**
     * All three data callbacks accept null, so the screen must handle missing delivery fields, TTN
     * info and shipment info.
     */
    fun onShipmentInfo(shipmentInfoResponse: ShipmentInfoResponse?)
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showProgress()
}
