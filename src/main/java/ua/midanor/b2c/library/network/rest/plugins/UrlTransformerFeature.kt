package ua.midanor.b2c.library.network.rest.plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey

import ua.midanor.b2c.library.network.common.provider.BaseUrlProvider

/**
 * This interceptor is added to fix issue with base url
 * when we send request '/my/test/path' and base url ends with the path '/api' we should expect the final path to be
 * '/api/my/test/path'
 *
 * But if base url contains any path (like one with '/api' in the end)
 * ktor will ignore this path and build final path like this '/my/test/path'
 *
 * So this plugin should fix this issue and join full path from base url and request path
 */
internal class UrlTransformerFeature(private val baseUrlProvider: BaseUrlProvider) : HttpClientPlugin<Unit, UrlTransformerFeature> {

    /**
     * The configuration block is ignored, and this same instance is the one that install receives.
     */
    override fun prepare(block: Unit.() -> Unit) = this

    override val key: AttributeKey<UrlTransformerFeature> = AttributeKey("UrlTransformerFeature")

    override fun install(plugin: UrlTransformerFeature, scope: HttpClient) {
        // The base url is read on every request, so a changed provider value applies to the next
        // request.
        scope.requestPipeline.intercept(HttpRequestPipeline.Before) {

            val pathWithoutSuffix = baseUrlProvider.url.removeSuffix("/")

            context.url.takeFrom(
                URLBuilder().takeFrom(Url(pathWithoutSuffix)).apply {
                    // The base path comes first. For example, '/api' + '/my/test/path' gives
                    // '/api/my/test/path'.
                    encodedPath += context.url.encodedPath
                    // The request's query, fragment and credentials replace any the base url
                    // carried.
                    encodedParameters = context.url.encodedParameters
                    encodedFragment = context.url.encodedFragment
                    user = context.url.user
                    password = context.url.password
                }.build()
            )
        }
    }
}
