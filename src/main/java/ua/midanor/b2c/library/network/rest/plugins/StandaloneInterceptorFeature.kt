/*
 * Adapts a StandaloneInterceptor into a Ktor client plugin. Before each request, the builder's URL
 * and headers are turned into a StandaloneRequest and passed to the interceptor. The request it
 * returns then replaces the builder's URL and all of its headers. Both the original and the
 * modified request are saved in the call attributes. After the response pipeline runs, the
 * interceptor gets both requests along with the response's status and headers.
 */
package ua.midanor.b2c.library.network.rest.plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import ua.midanor.b2c.library.network.common.interceptor.StandaloneInterceptor
import ua.midanor.b2c.library.network.common.model.Headers
import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.model.StandaloneResponse

class StandaloneInterceptorFeature(
    private val standaloneInterceptor: StandaloneInterceptor
) : HttpClientPlugin<Unit, StandaloneInterceptorFeature> {
    /**
     * The key is named after the interceptor's class, or is empty when that class has no simple
     * name, such as an anonymous object.
     */
    override val key: AttributeKey<StandaloneInterceptorFeature> = AttributeKey(
        standaloneInterceptor::class.simpleName ?: ""
    )

    private val originalRequestAttribute = AttributeKey<StandaloneRequest>(
        "OriginalRequestAttribute"
    )
    private val modifiedRequestAttribute = AttributeKey<StandaloneRequest>(
        "ModifiedRequestAttribute"
    )

    override fun install(plugin: StandaloneInterceptorFeature, scope: HttpClient) {
        scope.requestPipeline.intercept(HttpRequestPipeline.Phases.Before) {
            val standaloneRequest = context.toStandaloneRequest()
            val request = standaloneInterceptor.prepareRequest(standaloneRequest)
            // Parsing through Url means the interceptor must return a URL string that Ktor can
            // parse.
            val urlBuilder = URLBuilder().takeFrom(Url(request.url))
            // Clearing first means the query parameters come only from the interceptor's URL.
            context.url.parameters.clear()
            context.url.takeFrom(urlBuilder)
            context.attributes.put(originalRequestAttribute, standaloneRequest)
            context.attributes.put(modifiedRequestAttribute, request)
            // Headers are replaced as a whole, so a header the interceptor drops is removed from
            // the request.
            context.headers.clear()
            request.headers.values.forEach {
                context.headers.appendAll(it.key, it.value)
            }
        }

        scope.responsePipeline.intercept(HttpResponsePipeline.Phases.After) {
            // Reading attributes with the index operator throws if the request phase did not store
            // both values for this call.
            standaloneInterceptor.handleResponse(
                originalRequest = context.attributes[originalRequestAttribute],
                modifiedRequest = context.attributes[modifiedRequestAttribute],
                response = context.response.toStandaloneResponse(),
            )
        }
    }

    /**
     * Configuration is ignored; the instance built with its interceptor is installed as it is.
     */
    override fun prepare(block: Unit.() -> Unit): StandaloneInterceptorFeature = this

    /**
     * buildString renders the full URL, query included.
     */
    private fun HttpRequestBuilder.toStandaloneRequest(): StandaloneRequest = StandaloneRequest(
        url = this.url.buildString(),
        headers = Headers.fromMultiCollection(this.headers.entries())
    )

    private fun HttpResponse.toStandaloneResponse(): StandaloneResponse = StandaloneResponse(
        headers = Headers.fromMultiCollection(this.headers.entries()),
        code = this.status.value
    )
}
