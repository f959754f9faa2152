/*
 * Adapts a StandaloneInterceptor to OkHttp. Each call converts the OkHttp request to the library
 * model and lets prepareRequest return a transformed copy. It then rebuilds the outgoing request
 * from that copy's URL and headers and proceeds. Finally it reports the original request, the
 * transformed request and the converted response to handleResponse. The OkHttp response itself is
 * returned unchanged.
 */
@file:JvmName("StandaloneInterceptorExtKt")

package ua.midanor.b2c.library.network.common.okhttp

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ua.midanor.b2c.library.network.common.interceptor.StandaloneInterceptor
import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.model.StandaloneResponse

fun StandaloneInterceptor.toOkHttpInterceptor(): Interceptor {
    return Interceptor { chain ->
        val request = chain.request().toStandaloneRequest()
        val transformedRequest = prepareRequest(request)

        // Headers are rebuilt from scratch, so any header absent from the transformed request is
        // dropped. Every value of a multi-valued name is added separately.
        val headers = Headers.Builder().apply {
            transformedRequest.headers.values.forEach { (key, values) ->
                values.forEach { add(key, it) }
            }
        }
        // Starting from the original request keeps its method and body; only the URL and headers
        // are replaced.
        val requestBuilder = chain.request().newBuilder()
            .url(transformedRequest.url)
            .headers(headers.build())

        val response = chain.proceed(requestBuilder.build())
        handleResponse(request, transformedRequest, response.toStandaloneResponse())
        response
    }
}

/**
 * OkHttp's toMultimap lowercases names, so the model sees lowercase keys, which its exact-match
 * lookups rely on.
 */
private fun Request.toStandaloneRequest(): StandaloneRequest {
    return StandaloneRequest(
        url = url.toString(),
        headers = ua.midanor.b2c.library.network.common.model.Headers.fromMultiCollection(headers.toMultimap().entries)
    )
}

private fun Response.toStandaloneResponse(): StandaloneResponse {
    return StandaloneResponse(
        headers = ua.midanor.b2c.library.network.common.model.Headers.fromMultiCollection(headers.toMultimap().entries),
        code = code
    )
}
