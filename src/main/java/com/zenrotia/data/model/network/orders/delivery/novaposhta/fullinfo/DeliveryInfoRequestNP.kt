package com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Query of get_delivery_info for Nova Poshta; toMap() sends every non-zero field by its name.
 */
class DeliveryInfoRequestNP(
    var order_id: Long = 0,
    var delivery_option_id: Long = 0,
) : ObjectHelper()
