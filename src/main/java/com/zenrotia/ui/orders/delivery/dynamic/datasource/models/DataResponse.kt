/*
 * Holds a data source reply: lists of raw row maps keyed by name, plus status, error and reason
 * text; success needs status to be exactly "success".
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.models

import java.util.ArrayList
import java.util.HashMap

class DataResponse {

    var data: HashMap<String, ArrayList<HashMap<String, Any>>>? = null
    private var status: String = ""
    var error: String = ""
    var reason: String = ""

    fun isSuccess(): Boolean {
        return status.isNotEmpty() && status == "success"
    }

}
