/*
 * Adds a Basic Authorization header built from the username and password of BasicAuthProvider to
 * every request.
 */
package ua.midanor.b2c.library.network.common.interceptor

import io.ktor.http.HttpHeaders
import ua.midanor.b2c.core.utils.platform.encodeBase64
import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.BasicAuthProvider

class StandaloneBasicAuthorizationInterceptor(
    private val basicAuthProvider: BasicAuthProvider,
) : StandaloneInterceptor {
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        return request.copy(
            headers = request.headers.copy().apply {
                // Example: username "u" and password "p" pass the string "u:p" to encodeBase64,
                // and its result follows "Basic ".
                val basicAuth = encodeBase64("${basicAuthProvider.username}:${basicAuthProvider.password}")
                add(HttpHeaders.Authorization, "Basic $basicAuth")
            }
        )
    }
}
