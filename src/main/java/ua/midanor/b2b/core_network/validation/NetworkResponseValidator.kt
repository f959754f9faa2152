package ua.midanor.b2b.core_network.validation

import io.ktor.client.statement.HttpResponse

/**
 * Installed into the Ktor client's HttpResponseValidator: validateResponse sees every response,
 * handleResponseException every failure, and either may throw the exception to report.
 */
interface NetworkResponseValidator {
    suspend fun validateResponse(response: HttpResponse)

    suspend fun handleResponseException(exception: Throwable)
}
