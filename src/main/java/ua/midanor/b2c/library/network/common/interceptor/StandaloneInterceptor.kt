/*
 * Defines the two hooks a request pipeline calls on each interceptor. prepareRequest rewrites a
 * request before it is sent. handleResponse sees the response together with both the original and
 * the prepared request.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.model.StandaloneResponse

interface StandaloneInterceptor {

    /**
     * The default returns the request unchanged, so an implementer overrides only the hook it
     * needs.
     */
    fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        return request
    }

    /**
     * Both request versions are passed so that an implementer can see what was actually sent. The
     * default passes the response through untouched.
     */
    fun handleResponse(
        originalRequest: StandaloneRequest,
        modifiedRequest: StandaloneRequest,
        response: StandaloneResponse
    ): StandaloneResponse {
        return response
    }
}
