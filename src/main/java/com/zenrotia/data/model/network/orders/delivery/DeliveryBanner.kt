/*
 * Groups a banner's extra link, its content under the JSON key "data", and its metadata; any part
 * may be null.
 */
package com.zenrotia.data.model.network.orders.delivery

import com.google.gson.annotations.SerializedName

data class DeliveryBanner(
        @SerializedName("additional_info")
        val additionalInfo: AdditionalInfo?,
        @SerializedName("data")
        val bannerData: Data?,
        @SerializedName("metadata")
        val metadata: Metadata?)
