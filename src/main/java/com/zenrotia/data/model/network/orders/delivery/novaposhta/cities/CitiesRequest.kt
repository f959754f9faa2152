package com.zenrotia.data.model.network.orders.delivery.novaposhta.cities

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Query of the Nova Poshta cities directory.
 */
class CitiesRequest : ObjectHelper() {
    var language: String? = null
}
