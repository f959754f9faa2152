package com.zenrotia.data.model.network.orders.delivery.novaposhta.info

/**
 * Nova Poshta waybill state. A missing numeric field stays 0.0f.
 */
class TtnNovaPoshtaInfoModel {
    var status: String? = null
    var full_sender_address: String? = null
    var full_recipient_address: String? = null
    var phone: String? = null
    var send_date: String? = null
    var delivery_payer: String? = null
    var declared_cost: Float = 0.0f
    var delivery_price: Float = 0.0f
}
