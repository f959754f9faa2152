package com.zenrotia.data.model.network

import com.google.gson.annotations.SerializedName
import com.zenrotia.data.model.network.orders.SaveFormErrorsModel

/**
 * Error body of the cabinet API (read with Gson): a message in error or reason, a list of
 * messages, and the form field errors.
 */
class HttpRespError(
    @SerializedName("error") var error: String? = null,
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("errors") var errors: List<String>? = null,
    @SerializedName("form_errors") var form_errors: SaveFormErrorsModel? = null,
)
