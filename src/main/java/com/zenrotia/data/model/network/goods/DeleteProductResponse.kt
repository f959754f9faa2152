/*
 * Reply to a product delete: its status and the ids processed.
 */
package com.zenrotia.data.model.network.goods

class DeleteProductResponse {
    var status: String = ""
    var processed_ids: ArrayList<Long>? = null

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
