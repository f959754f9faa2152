/*
 * Holds a reply wrapping one OrderInfoModel plus error text; isSuccess is true only when status
 * equals "success".
 */
package com.zenrotia.data.model.network.orders

class OrderInfoResponse {
    private var status: String = ""
    var error: String = ""

    var reason: String = ""
    var order: OrderInfoModel = OrderInfoModel()

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
