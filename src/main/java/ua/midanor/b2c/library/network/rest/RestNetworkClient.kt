package ua.midanor.b2c.library.network.rest

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.library.network.common.interceptor.StandaloneInterceptor
import ua.midanor.b2c.library.network.common.provider.BaseUrlProvider
import ua.midanor.b2c.library.network.common.validation.RequestFailureValidator
import ua.midanor.b2c.library.network.common.validation.ResponseValidator
import ua.midanor.b2c.library.network.rest.context.FailureContext
import ua.midanor.b2c.library.network.rest.context.ResponseContext

/**
 * Contract shared by all REST calls; the inline helpers in Extensions build failure contexts and
 * decode bodies on top of execute. copy yields an altered client instance; every parameter is
 * nullable with a null default, so callers pass only the settings they change.
 */
interface RestNetworkClient {

    /**
     * Copy client instance having it altered
     * */
    fun copy(
        urlProvider: BaseUrlProvider? = null,
        interceptors: List<StandaloneInterceptor>? = null,
        additionalInterceptors: List<StandaloneInterceptor>? = null,
        additionalResponseValidators: List<ResponseValidator<HttpResponse, Unit>>? = null,
        additionalRequestFailureValidators: List<RequestFailureValidator>? = null,
        explicitNullsEncoding: Boolean? = null,
    ): RestNetworkClient

    /**
     * This function executes a request to network via passed [operation] handling expected failure via passed [failureContext]
     * and logs request using parameters via passed [responseContext].
     * [operation] takes [HttpClient] attached middlewares forming called "client", returns [HttpResponse].
     * Returns [Either]: Success(httpResponse) or Failure(throwable)
     * */
    suspend fun execute(
        responseContext: ResponseContext? = null,
        failureContext: FailureContext? = null,
        operation: suspend HttpClient.() -> HttpResponse,
    ): Either<HttpResponse>
}
