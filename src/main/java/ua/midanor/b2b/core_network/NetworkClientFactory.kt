/*
 * Builds a `NetworkClient` by configuring a Ktor `HttpClient` through `HttpClientFactory` and
 * wrapping it in `NetworkClientImpl`. `create` sets the base URL, the response validators, JSON
 * content negotiation and full logging, then installs one `KtorStandaloneFeature` per
 * `StandaloneInterceptor`. Each feature turns the outgoing request builder into a
 * `StandaloneRequest`, passes it to its interceptor, and writes the returned URL and headers back
 * before the request goes on. The private `json` instance is used only by the default validator.
 */
package ua.midanor.b2b.core_network

import co.touchlab.kermit.CommonWriter
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.Url
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.serializer
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.interceptor.StandaloneInterceptor
import ua.midanor.b2b.core_network.models.Headers
import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.providers.SerializersModuleProvider
import ua.midanor.b2b.core_network.validation.BaseErrorModel
import ua.midanor.b2b.core_network.validation.DefaultErrorModel
import ua.midanor.b2b.core_network.validation.DefaultNetworkResponseValidator
import ua.midanor.b2b.core_network.validation.ErrorModelWithListErrors
import ua.midanor.b2b.core_network.validation.ErrorModelWithStringErrors
import ua.midanor.b2b.core_network.validation.NetworkResponseValidator
import ua.midanor.b2b.core_network.validation.NoNetworkResponseValidator
import ua.midanor.b2c.library.network.rest.client.HttpClientFactory

const val FIREBASE_NETWORK_CLIENT = "firebase_network_client"
const val HAN_SOLO_NETWORK_CLIENT = "han_solo_network_client"
const val BASE_NETWORK_CLIENT = "base_network_client"

const val HAN_SOLO_URL_PROVIDER = "hanSoloUrlProvider"
const val BASE_URL_PROVIDER = "baseUrlProvider"

object NetworkClientFactory {
    /**
     * Used only by `DefaultNetworkResponseValidator`. It registers the three error models under
     * `BaseErrorModel`, so that validator can decode error bodies polymorphically. Unlike the
     * content-negotiation Json, it leaves `explicitNulls` at its default.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        useAlternativeNames = false
        coerceInputValues = true
        encodeDefaults = true
        serializersModule = SerializersModule {
            polymorphic(BaseErrorModel::class) {
                subclass(ErrorModelWithListErrors::class, serializer())
                subclass(ErrorModelWithStringErrors::class, serializer())
                subclass(DefaultErrorModel::class, serializer())
            }
        }
    }

    /**
     * A getter rather than a stored value, so each access, including each evaluation of the
     * default argument in `create`, builds a new validator.
     */
    private val defaultNetworkResponseValidator: NetworkResponseValidator
     get() = DefaultNetworkResponseValidator(json)

    fun create(
        urlProvider: BaseUrlProvider,
        interceptors: List<StandaloneInterceptor>,
        responseValidators: List<NetworkResponseValidator> = listOf(
            NoNetworkResponseValidator(),
            defaultNetworkResponseValidator
        ),
        serializersModuleProvider: SerializersModuleProvider
    ): NetworkClient {
        val client = HttpClientFactory.create {
            this.defaultRequest { this.url(urlProvider.url) }
            // Non-2xx responses become exceptions, which reach the
            // `handleResponseExceptionWithRequest` hooks registered below.
            expectSuccess = true
            HttpResponseValidator {
                // Every validator registers both hooks, so each one sees successful responses and
                // response exceptions; the request argument is ignored.
                responseValidators.forEach { validator ->
                    validateResponse { response -> validator.validateResponse(response) }
                    handleResponseExceptionWithRequest { exception, _ -> validator.handleResponseException(exception) }
                }
            }

            // Body (de)serialization uses the caller's serializers module. With `explicitNulls`
            // set to false, null properties are left out when encoding.
            install(ContentNegotiation) {
                json(
                    Json {
                        this.isLenient = true
                        this.ignoreUnknownKeys = true
                        this.useAlternativeNames = false
                        this.coerceInputValues = true
                        this.encodeDefaults = true
                        this.explicitNulls = false
                        this.serializersModule = serializersModuleProvider.serializersModule
                    }
                )
            }
            install(Logging) {
                logger = HttpLogger(CommonWriter())
                // `ALL` logs headers and bodies of both requests and responses.
                level = LogLevel.ALL
            }
            // Interceptors run as separate plugins, each keyed by its class's simple name.
            interceptors.forEach { interceptor ->
                install(KtorStandaloneFeature(interceptor))
            }
        }
        return NetworkClientImpl(httpClient = client)
    }

    /**
     * Adapts a platform-neutral `StandaloneInterceptor` to Ktor's plugin API; `prepare` takes no
     * configuration.
     */
    internal class KtorStandaloneFeature(
        private val standaloneInterceptor: StandaloneInterceptor
    ) : HttpClientPlugin<Unit, KtorStandaloneFeature> {
        override val key: AttributeKey<KtorStandaloneFeature>
            override fun install(plugin: KtorStandaloneFeature, scope: HttpClient) {
                // Replaces the request URL and headers with those prepared by the interceptor
                scope.requestPipeline.intercept(HttpRequestPipeline.Phases.Before) { _ ->
                    val standaloneRequest = standaloneInterceptor
                        .prepareRequest(request = context.toStandaloneRequest())
                    // The whole URL is replaced by the interceptor's string, which is parsed
                    // through `Url` first, so it must be a full, parseable URL.
                    context.url.takeFrom(URLBuilder().takeFrom(Url(standaloneRequest.url)))
                    // Headers use set semantics. For a key returned with values ["a", "b"], only
                    // "b" remains. Headers that the interceptor does not return keep their current
                    // values.
                    standaloneRequest.headers.values.forEach { (key, values) ->
                        values.forEach { value ->
                            context.headers[key] = value
                        }
                    }
                }
            }

        /**
         * Ignores the configuration block and returns this same instance.
         */
        override fun prepare(block: Unit.() -> Unit) = this

        init {
            // Falls back for classes without a simple name, such as anonymous objects.
            key = AttributeKey<KtorStandaloneFeature>(standaloneInterceptor::class.simpleName ?: "")
        }
    }

    /**
     * Snapshots the builder as the full URL string plus every header entry with all its values, so
     * the interceptor sees what has already been set.
     */
    private fun HttpRequestBuilder.toStandaloneRequest(): StandaloneRequest = StandaloneRequest(
        url = url.buildString(),
        headers = Headers.fromMultiCollection(headers.entries())
    )
}
