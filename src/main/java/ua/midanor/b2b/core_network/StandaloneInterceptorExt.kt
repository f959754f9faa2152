/*
 * Adapts a StandaloneInterceptor to OkHttp: each request is converted to the Standalone model and
 * passed to prepareRequest, whose url and headers replace those of the real request. After
 * proceeding, handleResponse gets the original and prepared requests plus a converted response,
 * and the unchanged OkHttp response goes back up the chain.
 */
package ua.midanor.b2b.core_network

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ua.midanor.b2b.core_network.interceptor.StandaloneInterceptor
import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.models.StandaloneResponse

fun StandaloneInterceptor.toOkHttpInterceptor(): Interceptor {
    return Interceptor { chain ->
        val request = chain.request().toStandaloneRequest()
        val newRequest = prepareRequest(request)

        // Update the chain request with new headers and url
        val updatedOkHttpRequest = chain.request().newBuilder()
            .url(newRequest.url)
            .apply {
                val headersBuilder = Headers.Builder()
                newRequest.headers.values.forEach { (name, values) ->
                    values.forEach { value -> headersBuilder.add(name, value) }
                }
                // The header set is replaced as a whole, so any header that prepareRequest leaves
                // out is not sent.
                headers(headersBuilder.build())
            }
            .build()

        val response = chain.proceed(updatedOkHttpRequest)
        handleResponse(request, newRequest, response.toStandaloneResponse())

        response
    }
}

private fun Request.toStandaloneRequest(): StandaloneRequest {
    return StandaloneRequest(
        url = this.url.toString(),
        headers = ua.midanor.b2b.core_network.models.Headers.fromMultiCollection(this.headers.toMultimap().entries)
    )
}


private fun Response.toStandaloneResponse(): StandaloneResponse {
    return StandaloneResponse(
        headers = ua.midanor.b2b.core_network.models.Headers.fromMultiCollection(this.headers.toMultimap().entries),
        code = this.code
    )
}
