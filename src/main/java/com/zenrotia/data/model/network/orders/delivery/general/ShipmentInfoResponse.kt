/*
 * Wraps the shipment info payload; data is nullable, so callers must handle a missing payload.
 */
package com.zenrotia.data.model.network.orders.delivery.general

class ShipmentInfoResponse {
    var data: ShipmentInfoModel? = null
}
