/*
 * Wraps a server reply's product and status; isSuccess requires exactly "success".
 */
package com.zenrotia.data.model.network.goods

class ProductResponse {
    var product: ProductModel? = null
    var status: String = ""

    fun isSuccess() = !status.isEmpty() && status == "success"
}
