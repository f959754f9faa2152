/*
 * Holds a refund reply's success, result, errors and reason, each nullable and privately settable.
 */
package com.zenrotia.ui.payWay.models

class EvoPayRefundResponse {
    var success: Boolean? = null
        private set
    var result: Any? = null
        private set
    var errors: Any? = null
        private set
    var reason: String? = null
        private set
}
