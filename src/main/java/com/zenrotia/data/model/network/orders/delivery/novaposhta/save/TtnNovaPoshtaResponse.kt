/*
 * Answer of saving a waybill number: only a nullable status string.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.save

class TtnNovaPoshtaResponse {
    var status: String? = null
}
