/*
 * Holds an optional link and its text, both read from JSON by Gson.
 */
package com.zenrotia.data.model.network.orders.delivery

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
        @SerializedName("link")
        val link: String?,
        @SerializedName("text")
        val text: String?)
