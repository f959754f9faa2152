package com.zenrotia.data.model.network.orders.delivery.novaposhta.info

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Query of the Nova Poshta shipment_info call; toMap() sends every non-empty field by its name.
 */
class TtnNovaPoshtaInfoRequest(
    declarationId: String? = null,
    orderId: String? = null,
    source: String? = null,
    delivery_service_signature: String? = null,
) : ObjectHelper() {
    var declaration_id: String? = declarationId
    var order_id: String? = orderId
    var source: String? = source
    var signature: String? = delivery_service_signature
}
