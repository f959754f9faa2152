/*
 * Holds a banner's header, top and bottom body text and condition lines, each left null when its
 * JSON key is absent.
 */
package com.zenrotia.data.model.network.orders.delivery

import com.google.gson.annotations.SerializedName

class Data(
        @SerializedName("body_top")
        val bodyTop: String?,
        @SerializedName("body_bottom")
        val bodyBottom: String?,
        @SerializedName("conditions")
        val conditions: List<Condition>?,
        @SerializedName("header")
        val header: String?)
