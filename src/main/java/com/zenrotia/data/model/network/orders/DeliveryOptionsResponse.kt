/*
 * Holds a reply's status string and its delivery options.
 */
package com.zenrotia.data.model.network.orders

class DeliveryOptionsResponse {

    private var status: String? = ""

    fun isSuccess(): Boolean {
        // Only the exact string "success" counts; a null or empty status gives false.
        return status?.isNotEmpty() == true && status == "success"
    }

    var options: ArrayList<DeliveryOptionModel> = ArrayList()

}
