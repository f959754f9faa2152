package ua.midanor.b2b.core_network.interceptor

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey

/**
 * Adds the base url to the request's url. Explicitly chooses path, query and fragment parts
 * to ignore whatever the user provided as a scheme, host, port etc.
 */
internal class UrlTransformerFeature(
    private val baseUrlProvider: BaseUrlProvider
) : HttpClientPlugin<Unit, UrlTransformerFeature> {
    override val key: AttributeKey<UrlTransformerFeature> = AttributeKey("UrlTransformerFeature")

    /**
     * There is no configuration, so this same instance is installed.
     */
    override fun prepare(block: Unit.() -> Unit): UrlTransformerFeature = this

    override fun install(plugin: UrlTransformerFeature, scope: HttpClient) {
        // Runs in the Before phase of every request, and reads the base URL again each time.
        scope.requestPipeline.intercept(HttpRequestPipeline.Phases.Before) {

            context.url.takeFrom(
                URLBuilder().takeFrom(
                    Url(
                        baseUrlProvider.url.let {
                            // Remove the trailing slash from the base url,
                            // since the request path is appended to the base path as is.
                            if (it.endsWith("/")) {
                                it.dropLast(1)
                            } else {
                                it
                            }
                        }
                    )
                ).apply {
                    // Example: base path "/api/" is trimmed to "/api", then request path "/items"
                    // gives "/api/items". Without the trim it would be "/api//items".
                    encodedPath += context.url.encodedPath
                    encodedParameters.appendAll(context.url.encodedParameters.build())
                    encodedFragment = context.url.encodedFragment
                }
            )
        }
    }
}
