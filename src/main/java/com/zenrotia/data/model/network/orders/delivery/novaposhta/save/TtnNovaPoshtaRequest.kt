package com.zenrotia.data.model.network.orders.delivery.novaposhta.save

/**
 * Body of save_created_declaration_number: the waybill number entered for an order.
 */
class TtnNovaPoshtaRequest(
    var order_id: Long = 0,
    var delivery_option_id: Long = 0,
    var declaration_id: String? = null,
    var phone: String? = null,
)
