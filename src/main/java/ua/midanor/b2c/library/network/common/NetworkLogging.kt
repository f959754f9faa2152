/*
 * Builds log output from request headers. One helper filters headers down to a fixed allow-list,
 * another renders them as a single line, and Keys holds the field names used in log maps.
 */
package ua.midanor.b2c.library.network.common

import ua.midanor.b2c.core.utils.common.ext.contains
import ua.midanor.b2c.library.network.common.model.Headers

object NetworkLogging {
    private val allowedHeadersForLog = listOf(
        "ccc",
        "x-client-uuid",
        "x-request-id",
        "user-agent",
        "x-local-cookie",
    )

    /**
     * Builds a new Headers from only the entries whose key passes the allow-list check; any other
     * header is left out of the result.
     */
    fun Headers.allowedHeaders() = Headers.fromMultiMap(values.filterKeys { allowedHeadersForLog.contains(it, true) })

    /**
     * Example: {a: [1, 2], b: [3]} becomes "a: 1;2, b: 3", with values of one header joined by
     * semicolons and headers joined by comma and space.
     */
    fun Headers.toFormattedString(): String = values.toList().joinToString(", ") { (key, value) ->
        "$key: ${value.joinToString(";")}"
    }

    object Keys {
        const val STATUS_CODE_KEY = "status_code"
        const val QRAPHQL_ERROR_CODE_KEY = "graph_ql_error_code"
        const val URL_KEY = "host"
        const val HEADERS_KEY = "headers"
        const val REQUEST_BODY_KEY = "request_body"
        const val RESPONSE_BODY_KEY = "response_body"
        const val ERRORS_KEY = "errors"
    }
}
