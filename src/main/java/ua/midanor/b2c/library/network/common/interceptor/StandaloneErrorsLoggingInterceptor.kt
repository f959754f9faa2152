/*
 * Logs an error for every response with status 429, then hands the response on through the
 * interface's default handleResponse. The entry carries the modified request's URL, the current
 * throttling token, the user id and the device id, plus every request header except Authorization.
 * A private exception type is created for each entry so the logger receives an error object to
 * attach.
 */
package ua.midanor.b2c.library.network.common.interceptor

import io.ktor.http.HttpHeaders
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.library.network.common.IpsThrottlingToken
import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.model.StandaloneResponse
import ua.midanor.b2c.library.network.common.provider.DeviceDataProvider
import ua.midanor.b2c.library.network.common.provider.UserIdProvider

class StandaloneErrorsLoggingInterceptor(
    private val ipsThrottlingToken: IpsThrottlingToken,
    private val userIdProvider: UserIdProvider,
    private val deviceDataProvider: DeviceDataProvider,
    private val logger: Logger
) : StandaloneInterceptor {
    override fun handleResponse(
        originalRequest: StandaloneRequest,
        modifiedRequest: StandaloneRequest,
        response: StandaloneResponse,
    ): StandaloneResponse {
        val code = response.code
        // Only 429 is handled; any other code passes through without logging.
        when (code) {
            429 -> {
                // A missing token or user id is logged as the string "null". Reading
                // ipsThrottlingToken.value also clears a token older than 70 hours. Header entries
                // are added after the fixed keys, so a header with the same key replaces that
                // entry.
                logger.log(
                    level = LogLevel.ERROR,
                    caller = "StandaloneErrorsLoggingInterceptor",
                    msg = "IpsTokenException 429",
                    error = IpsTokenException(),
                    userInfo = mapOf(
                        "request_url" to modifiedRequest.url,
                        "ccc" to (ipsThrottlingToken.value ?: "null"),
                        "user_id" to (userIdProvider.userId ?: "null"),
                        "device_id" to deviceDataProvider.extra.id
                    ) + modifiedRequest.headers.values.filterKeys {
                        // credentials must not end up in the logs
                        !it.equals(HttpHeaders.Authorization, ignoreCase = true)
                    },
                )
            }
        }
        // The returned response comes from the StandaloneInterceptor default implementation.
        return super.handleResponse(originalRequest, modifiedRequest, response)
    }

    private class IpsTokenException : Exception()
}
