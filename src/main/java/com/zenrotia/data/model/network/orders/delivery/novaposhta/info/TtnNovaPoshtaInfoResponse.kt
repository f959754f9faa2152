/*
 * Wraps the waybill state in a nullable data field.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.info

class TtnNovaPoshtaInfoResponse {
    var data: TtnNovaPoshtaInfoModel? = null
}
