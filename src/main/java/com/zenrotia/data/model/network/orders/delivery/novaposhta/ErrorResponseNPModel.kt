/*
 * Error body with a message, a reason and a map of further errors.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

class ErrorResponseNPModel
    (
    var error: String? = null,
    var reason: String? = null,
    var errors: HashMap<String,Any>? = hashMapOf()

)
