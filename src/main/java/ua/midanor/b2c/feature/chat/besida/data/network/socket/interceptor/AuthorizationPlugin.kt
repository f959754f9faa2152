/*
 * Adds a bearer Authorization header to every request of the HttpClient it is installed in,
 * reading the token from the provider as each request passes through. The instance is its own
 * plugin, so prepare returns it as is and install registers the interceptor.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.interceptor

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.bearerAuth
import io.ktor.util.AttributeKey
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

internal class AuthorizationPlugin(
    private val authorizationTokenProvider: AuthorizationTokenProvider
) : HttpClientPlugin<Unit, AuthorizationPlugin> {

    override val key: AttributeKey<AuthorizationPlugin> = AttributeKey(KEY_ATTRIBUTE)

    override fun install(plugin: AuthorizationPlugin, scope: HttpClient) {
        scope.requestPipeline.intercept(HttpRequestPipeline.Phases.Before) {
            // A null token sends the request with no Authorization header; the call is not
            // stopped.
            authorizationTokenProvider.getToken()?.let { context.bearerAuth(it) }
        }
    }

    /**
     * The configuration block is never run, since the plugin takes no settings.
     */
    override fun prepare(block: Unit.() -> Unit): AuthorizationPlugin = this

    private companion object {
        const val KEY_ATTRIBUTE: String = "AuthorizationPlugin"
    }
}
