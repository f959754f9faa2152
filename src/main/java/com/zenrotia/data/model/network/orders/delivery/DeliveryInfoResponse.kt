/*
 * Holds a delivery request's status, error text and returned delivery fields.
 */
package com.zenrotia.data.model.network.orders.delivery

class DeliveryInfoResponse {

    private var status: String? = ""
    var errors = ""
    var reason = ""
    var delivery_fields = DeliveryFieldsModel()

    /**
     * True only when status equals "success".
     */
    val isSuccess: Boolean
        get() = status?.isNotEmpty() == true && status == "success"
}
