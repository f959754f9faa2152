/*
 * One page of products; pagination reads page 1 of 1 when the answer omits it.
 */
package com.zenrotia.data.model.network.goods

import com.zenrotia.data.model.network.PaginationModel

class ProductsResponse {
    var status: String = ""
    var pagination: PaginationModel = PaginationModel()
    var products: ArrayList<ProductModel> = ArrayList()

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
