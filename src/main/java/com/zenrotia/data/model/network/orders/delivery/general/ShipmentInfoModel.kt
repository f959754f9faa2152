/*
 * Mutable shipment summary whose cost and price fields start at zero and whose text fields start
 * as null.
 */
package com.zenrotia.data.model.network.orders.delivery.general

class ShipmentInfoModel {

    var declared_cost: Float = 0.0f
    var delivery_payer: String? = null
    var delivery_price: Float = 0.0f
    var send_date: String? = null
    var recipient_phone: String? = null
    var full_recipient_address: String? = null
    var full_sender_address: String? = null
    var status: String? = null
}
