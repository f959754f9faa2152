/*
 * Attaches a bearer token to outgoing requests and reports 401 responses. prepareRequest fetches
 * the token and, when one exists, replaces any Authorization header with a Bearer value; with no
 * token the request goes out unchanged. handleResponse checks for 401 and, if a token is still
 * available, passes the Authorization header that was actually sent and the URL to
 * UnauthorizedEventConsumer. The response itself is always returned unchanged.
 */
package ua.midanor.b2c.library.network.common.interceptor

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import ua.midanor.b2c.core.utils.platform.runBlocking
import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.model.StandaloneResponse
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider
import ua.midanor.b2c.library.network.common.utils.UnauthorizedEventConsumer

class StandaloneAuthorizationInterceptor(
    private val authorizationTokenProvider: AuthorizationTokenProvider,
    private val unauthorizedEventConsumer: UnauthorizedEventConsumer,
) : StandaloneInterceptor {
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        // The token lookup runs inside runBlocking, so the calling thread waits until it finishes.
        return runBlocking {
            authorizationTokenProvider.getToken()?.let { token ->
                request.copy(
                    headers = request.headers.copy().apply {
                        // A non-empty Authorization header is removed first, so the request
                        // carries only the Bearer value.
                        if (get(HttpHeaders.Authorization)?.isNotEmpty() == true) {
                            remove(HttpHeaders.Authorization)
                        }
                        add(HttpHeaders.Authorization, "Bearer $token")
                    }
                )
            } ?: request
        }
    }

    override fun handleResponse(
        originalRequest: StandaloneRequest,
        modifiedRequest: StandaloneRequest,
        response: StandaloneResponse,
    ): StandaloneResponse {
        return runBlocking {
            if (response.code == HttpStatusCode.Unauthorized.value) {
                // The token is read again only to decide whether to report; with no token, a 401
                // is not passed to the consumer, and the reported value is the modified request's
                // header rather than this token.
                val token = authorizationTokenProvider.getToken()
                token?.let {
                    unauthorizedEventConsumer.onUnauthorizedEvent(
                        token = modifiedRequest.headers[HttpHeaders.Authorization].toString(),
                        url = modifiedRequest.url
                    )
                }
            }
            response
        }
    }
}
