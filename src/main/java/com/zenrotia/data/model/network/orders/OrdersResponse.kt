/*
 * Holds a page of orders with company details, pagination and filters; isSuccess holds only when
 * status equals "success", so the empty default fails.
 */
package com.zenrotia.data.model.network.orders

import com.zenrotia.data.model.network.PaginationModel

class OrdersResponse {
    var company_id: Int = 0
    var status: String = ""
    var company_name: String = ""
    var num_orders: Int = 0
    var pagination: PaginationModel = PaginationModel()
    var orders: ArrayList<OrderModel> = ArrayList()
    var filters: ArrayList<FilterSetModel> = ArrayList()

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
