package ua.midanor.b2b.core_network.interceptor

import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.models.StandaloneResponse

/**
 * prepareRequest returns the request to send, possibly a changed copy. handleResponse gets both
 * request versions and by default passes the response through unchanged.
 */
interface StandaloneInterceptor {

    /**
     * @param request Request to modify.
     *
     * @return Modified request.
     */
    fun prepareRequest(request: StandaloneRequest): StandaloneRequest

    /**
     * @param originalRequest Original request before potential modifications.
     * @param modifiedRequest Request after all interceptors have modified it.
     * @param response Response to process.
     *
     * @return Processed response which must be of the same type as input response.
     */
    fun handleResponse(
        originalRequest: StandaloneRequest,
        modifiedRequest: StandaloneRequest,
        response: StandaloneResponse
    ): StandaloneResponse = response
}
