/*
 * Gson fills these by property name, or by the SerializedName key for the two URL fields.
 */
package com.zenrotia.data.model.network.goods

import com.google.gson.annotations.SerializedName

/**
 * Result of saving a product or its discount.
 */
class SaveProductResponse {
    var status: String = ""
    /**
     * Stays 0 when the reply carries no product_id.
     */
    var product_id: Long = 0
    var processed_ids: ArrayList<Long>? = null
    @SerializedName("portal_url")
    var portalUrl: String? = null
    @SerializedName("site_url")
    var siteUrl: String? = null

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
