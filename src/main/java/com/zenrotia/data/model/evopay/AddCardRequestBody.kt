/*
 * Gson request body that serializes to a JSON object holding one "data" string.
 */
package com.zenrotia.data.model.evopay

import com.google.gson.annotations.SerializedName

data class AddCardRequestBody(
    @SerializedName("data") val data: String
)
