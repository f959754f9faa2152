/*
 * Gson maps the JSON keys purpose and type to two nullable strings.
 */
package com.zenrotia.data.model.network.orders.delivery

import com.google.gson.annotations.SerializedName

data class Metadata(

    @SerializedName("purpose")
    val purpose: String?,

    @SerializedName("type")
    val type: String?

)
