package com.zenrotia.data.model.network

import com.zenrotia.data.model.network.orders.SaveFormErrorsModel

/**
 * A failed request as shown to the user (built by NetworkErrorHandler): the message, the form
 * field errors of a 400/403 answer, and the HTTP code (-1 when the failure was not HTTP).
 */
class HttpRespAuthModel @JvmOverloads constructor(
    val error: Boolean,
    val message: String?,
    val form_errors: SaveFormErrorsModel? = null,
    val code: Int = -1,
) {
    constructor(error: Boolean, message: String?, code: Int) : this(error, message, null, code)
}
