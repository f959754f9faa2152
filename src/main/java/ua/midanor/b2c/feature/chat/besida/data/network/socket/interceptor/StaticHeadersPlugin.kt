/*
 * Adds a fixed JSON content type and a WebSocket subprotocol header to every request of the client
 * it is installed in. Being an object, it is a single shared plugin with no settings, so prepare
 * ignores the block.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.interceptor

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.util.AttributeKey

/**
 * Static headers for SwindonLattice WebSocket extension.
 */
internal object StaticHeadersPlugin : HttpClientPlugin<Unit, StaticHeadersPlugin> {

    override val key: AttributeKey<StaticHeadersPlugin> = AttributeKey(KEY_ATTRIBUTE)

    override fun install(plugin: StaticHeadersPlugin, scope: HttpClient) {
        scope.requestPipeline.intercept(HttpRequestPipeline.Phases.Before) {
            context.header("Content-Type", "application/json; charset=UTF-8")
            // header appends rather than replaces, so a request that already has either header
            // ends up with two values for it.
            context.header("Sec-Websocket-Protocol", "v1.swindon-lattice+json")
        }
    }

    override fun prepare(block: Unit.() -> Unit): StaticHeadersPlugin = this

    private const val KEY_ATTRIBUTE: String = "StaticHeadersPlugin"
}
