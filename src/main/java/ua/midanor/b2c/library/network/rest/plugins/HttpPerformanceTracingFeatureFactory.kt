/*
 * Measures each HTTP call made through a Ktor client with the supplied HttpPerformance. A trace is
 * started when the request body is transformed, and it is kept in the request attributes under a
 * key shared by all three hooks. It is stopped once the response arrives. For responses with
 * status 400 or more, the response hook records the code and stops the trace, while the body hook
 * records response size and code. Every hook returns null, so bodies pass through unchanged.
 */
package ua.midanor.b2c.library.network.rest.plugins

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.contentLength
import io.ktor.util.AttributeKey
import io.ktor.util.flattenEntries
import io.ktor.utils.io.core.toByteArray
import ua.midanor.b2c.library.network.common.NetworkLogging
import ua.midanor.b2c.library.network.common.model.Headers
import ua.midanor.b2c.performance.http.HttpPerformance
import ua.midanor.b2c.performance.http.HttpPerformanceTrace

/**
 * Plugin for Ktor for measuring network performance.
 */
object HttpPerformanceTracingFeatureFactory {
    /**
     * Plugin creation factory
     * @param httpPerformance implementation of HttpPerformance for your logging platform
     */
    fun create(httpPerformance: HttpPerformance): ClientPlugin<Unit> = createClientPlugin("PerformancePlugin") {
        // Created once per plugin instance; later hooks find this call's trace through it.
        val transactionKey = AttributeKey<HttpPerformanceTrace>("http_rest_trace")
        transformRequestBody { request, content, _ ->
            val preparedHeaders = with(NetworkLogging) {
                // Headers are filtered through NetworkLogging's allowed list and formatted as one
                // string before being attached to the trace.
                Headers.fromCollection(request.headers.build().flattenEntries()).allowedHeaders().toFormattedString()
            }
            val transaction = httpPerformance.startTrace(
                path = request.url.toString(),
                httpMethod = request.method.value,
            )

            // This counts the bytes of the body object's string form, which need not match the
            // bytes actually sent.
            transaction.requestPayloadSize = content.toString().toByteArray().size
            transaction.putAttribute(
                name = "host",
                value = request.url.toString(),
            )
            transaction.putAttribute(
                name = "headers",
                value = preparedHeaders,
            )

            // Stored so that onResponse and transformResponseBody can find the same trace.
            request.attributes.put(transactionKey, transaction)
            // Returning null leaves the body to the client's other transformations.
            null
        }

        onResponse { response ->
            if (response.status.value >= 400) {
                // getOrNull keeps calls with no stored trace from failing here.
                val transaction = response.call.attributes.getOrNull(transactionKey)
                transaction?.apply {
                    putAttribute(
                        name = "request_body",
                        value = "",
                    )
                    httpResponseCode = response.status.value
                    stop()
                }
            }
        }

        transformResponseBody { response, content, requestedType ->
            val transaction = response.call.attributes.getOrNull(transactionKey) ?: return@transformResponseBody null
            // A missing Content-Length counts as 0, and the Long is narrowed to Int.
            transaction.responsePayloadSize = (response.contentLength() ?: 0L).toInt()
            transaction.httpResponseCode = response.status.value
            transaction.stop()
            null
        }
    }
}
