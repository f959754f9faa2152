/*
 * Wraps a Ktor HttpClient so callers run a request operation and get back an Either holding the
 * response or an error. In execute, a thrown error first goes to the failure context and then
 * through the request failure validators in order. A response goes to the response context and
 * then through the response validators, and anything thrown on either path becomes a Failure.
 * Coroutine cancellation is always rethrown rather than wrapped. One Json configuration serves
 * both the client's content negotiation and the decoding of error bodies. copy builds a new
 * instance with its own client.
 */
package ua.midanor.b2c.library.network.rest.client

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CancellationException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.library.network.common.interceptor.StandaloneInterceptor
import ua.midanor.b2c.library.network.common.provider.BaseUrlProvider
import ua.midanor.b2c.library.network.common.validation.RequestFailureValidator
import ua.midanor.b2c.library.network.common.validation.ResponseValidator
import ua.midanor.b2c.library.network.rest.RestNetworkClient
import ua.midanor.b2c.library.network.rest.context.FailureContext
import ua.midanor.b2c.library.network.rest.context.HttpResponseContext
import ua.midanor.b2c.library.network.rest.context.ResponseContext
import ua.midanor.b2c.library.network.rest.context.SerializableFailureContext
import ua.midanor.b2c.library.network.rest.context.ThrowableFailureContext
import ua.midanor.b2c.library.network.rest.plugins.HttpPerformanceTracingFeatureFactory
import ua.midanor.b2c.library.network.rest.plugins.StandaloneInterceptorFeature
import ua.midanor.b2c.library.network.rest.plugins.UrlTransformerFeature
import ua.midanor.b2c.library.network.rest.validation.DefaultRequestFailureValidator
import ua.midanor.b2c.library.network.rest.validation.NoNetworkRequestFailureValidator
import ua.midanor.b2c.performance.http.HttpPerformance

public class KtorRestNetworkClientImpl(
    private val urlProvider: BaseUrlProvider,
    private val logger: Logger,
    private val httpPerformance: HttpPerformance,
    private val explicitNullsEncoding: Boolean = false,
    private val interceptors: List<StandaloneInterceptor> = emptyList(),
    private val responseValidators: List<ResponseValidator<HttpResponse, Unit>> = emptyList(),
    private val additionalRequestFailureValidators: List<RequestFailureValidator> = emptyList(),
) : RestNetworkClient {

    /**
     * Shared by the ContentNegotiation plugin and by the error-body decoding in onFailure, so
     * these settings shape both request serialization and error parsing.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        useAlternativeNames = false
        // With coerceInputValues, a null or unknown enum value for a non-nullable property that
        // has a default decodes to that default instead of failing.
        coerceInputValues = true
        @OptIn(ExperimentalSerializationApi::class)
        explicitNulls = explicitNullsEncoding
    }

    private val requestFailureValidators: List<RequestFailureValidator> =
        defaultRequestFailureValidators(
        logger = logger,
        additionalRequestFailureValidators = additionalRequestFailureValidators,
    )

    /**
     * Declared after json because the configuration block reads it, and Kotlin properties
     * initialize in declaration order.
     */
    private val httpClient =
        HttpClientFactory.create {
            // Makes Ktor throw a ResponseException for non-2xx statuses, which sends them down the
            // failure path where onFailure can read the body.
            expectSuccess = true
            install(HttpPerformanceTracingFeatureFactory.create(httpPerformance))
            install(ContentNegotiation) { json(this@KtorRestNetworkClientImpl.json) }
            // The base URL is read once, at construction; a blank value leaves request URLs
            // exactly as the operation builds them.
            if (urlProvider.url.isNotBlank()) install(UrlTransformerFeature(urlProvider))
            // One plugin instance per interceptor, installed in list order.
            interceptors.forEach { interceptor -> install(StandaloneInterceptorFeature(interceptor)) }
        }

    /**
     * Order matters: the no-network check runs first, then the extra validators in the given
     * order, then the default validator last.
     */
    private fun defaultRequestFailureValidators(
        logger: Logger,
        additionalRequestFailureValidators: List<RequestFailureValidator>,
    ) = listOf(
        NoNetworkRequestFailureValidator(),
        *additionalRequestFailureValidators.toTypedArray(),
        DefaultRequestFailureValidator(logger),
    )

    override suspend fun execute(
        responseContext: ResponseContext?,
        failureContext: FailureContext?,
        operation: suspend (HttpClient) -> HttpResponse,
    ): Either<HttpResponse> {
        val result: Either<HttpResponse> =
            try {
                // The operation always receives the shared client; any error other than
                // cancellation becomes a Failure here.
                Either.success(operation(httpClient))
            } catch (e: CancellationException) {
                // Rethrown so cancelling the calling coroutine still cancels, instead of surfacing
                // as a Failure value.
                throw e
            } catch (e: Throwable) {
                Either.failure(e)
            }

        val checked: Either<HttpResponse> =
            when (result) {
                is Either.Success -> result
                is Either.Failure ->
                    try {
                        val e = result.error
                        // This when is used as a statement, so a null context or any other subtype
                        // is skipped; the context always sees the original error before any
                        // validator runs.
                        when (failureContext) {
                            is ThrowableFailureContext -> failureContext.onFailure(e)
                            is SerializableFailureContext<*> -> failureContext.onFailure(e)
                        }
                        // Validators run in order, and the first one that throws ends the loop;
                        // its exception, or one thrown by the failure context, becomes the Failure
                        // at the catch below.
                        requestFailureValidators.forEach { it.invoke(e) }
                        // A validator may throw a more specific error; otherwise the original one is reported
                        throw e
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Either.failure(e)
                    }
            }

        // A 2xx response can still end as a Failure if the response context or a validator throws.
        return when (checked) {
            is Either.Failure -> checked
            is Either.Success ->
                try {
                    val response = checked.value
                    // Only an HttpResponseContext is notified; other context types get nothing on
                    // success.
                    if (responseContext is HttpResponseContext) responseContext.onResponse(response)
                    responseValidators.forEach { it.invoke(response) }
                    Either.success(response)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Either.failure(e)
                }
        }
    }

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    private suspend fun <Error> SerializableFailureContext<Error>.onFailure(exception: Throwable) {
        // Only a ResponseException carries a response body, so errors such as connection failures
        // skip decoding entirely.
        if (exception !is ResponseException) return

        // The body is read once and reused both for decoding and for the log entry.
        val rawResponse = exception.response.bodyAsText()

        val decoded: Either<Error> =
            try {
                // The serializer is looked up at run time from errorType; a body that fails to
                // parse is caught and becomes a Failure rather than propagating.
                Either.success(json.decodeFromString(serializer(errorType) as KSerializer<Error>, rawResponse))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Either.failure(e)
            }

        if (decoded is Either.Failure) {
            // Failed decoding is only logged, with status, URL and raw body, and is never
            // rethrown, so the request's own error stays the reported one.
            logger.log(
                level = LogLevel.ERROR,
                caller = caller,
                msg = "MapNetworkError failed",
                userInfo =
                    mapOf(
                        "reason" to decoded.error,
                        "status" to exception.response.status.value,
                        "url" to exception.response.request.url,
                        "response" to rawResponse,
                    ),
            )
        }

        // Returns early when getOrNull gives null, so the context's onFailure is called only with
        // a successfully decoded error.
        val error = decoded.getOrNull() ?: return
        // Resolves to the context's member onFailure taking Error, since a member beats this
        // extension when both apply.
        onFailure(error)
    }

    /**
     * Null arguments keep the current values, and logger and httpPerformance always carry over.
     * Given interceptors replace the current ones before additionalInterceptors are appended,
     * while additionalRequestFailureValidators replace rather than append. For example, response
     * validators [A, B] plus [X] give [A, X, B]. The result creates its own HttpClient.
     */
    override fun copy(
        urlProvider: BaseUrlProvider?,
        interceptors: List<StandaloneInterceptor>?,
        additionalInterceptors: List<StandaloneInterceptor>?,
        additionalResponseValidators: List<ResponseValidator<HttpResponse, Unit>>?,
        additionalRequestFailureValidators: List<RequestFailureValidator>?,
        explicitNullsEncoding: Boolean?,
    ): KtorRestNetworkClientImpl =
        KtorRestNetworkClientImpl(
            urlProvider = urlProvider ?: this.urlProvider,
            logger = logger,
            httpPerformance = httpPerformance,
            explicitNullsEncoding = explicitNullsEncoding ?: this.explicitNullsEncoding,
            interceptors = (interceptors ?: this.interceptors) + (additionalInterceptors ?: emptyList()),
            // Additional validators go right after the first existing one
            responseValidators = responseValidators.toMutableList().apply { addAll(if (isEmpty()) 0 else 1, additionalResponseValidators ?: emptyList()) },
            additionalRequestFailureValidators = additionalRequestFailureValidators ?: this.additionalRequestFailureValidators,
        )
}
