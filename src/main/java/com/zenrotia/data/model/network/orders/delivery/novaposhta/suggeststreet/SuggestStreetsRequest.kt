package com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Query of the Nova Poshta street suggester: streets of one city matching the typed name.
 */
class SuggestStreetsRequest(
    cityRef: String? = null,
    streetName: String? = null,
) : ObjectHelper() {
    var city_ref: String? = cityRef
    var street_name: String? = streetName
    var language: String? = null
}
