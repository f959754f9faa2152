package com.zenrotia.data.model.network.orders.delivery.novaposhta.generate

class CreateShipmentResponse {
    /**
     * Number of the created waybill.
     */
    var int_doc_number: String? = null
}
