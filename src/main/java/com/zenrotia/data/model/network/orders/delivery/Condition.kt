/*
 * Holds a numbered text line, both fields read from JSON by Gson.
 */
package com.zenrotia.data.model.network.orders.delivery

import com.google.gson.annotations.SerializedName

data class Condition(
        @SerializedName("position")
        val position: Int?,
        @SerializedName("text")
        val text: String?)
