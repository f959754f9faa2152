package com.zenrotia.data.model.network.orders.delivery.general

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Query of the general shipment_info call; toMap() sends every non-empty field by its name.
 */
class ShipmentInfoRequest(
    declarationId: String? = null,
    orderId: String? = null,
    delivery_option_type: String? = null,
    source: String? = null,
    delivery_service_signature: String? = null,
) : ObjectHelper() {
    var declaration_id: String? = declarationId
    var order_id: String? = orderId
    var provider: String? = delivery_option_type
    var source: String? = source
    var signature: String? = delivery_service_signature
    var language: String? = null
}
