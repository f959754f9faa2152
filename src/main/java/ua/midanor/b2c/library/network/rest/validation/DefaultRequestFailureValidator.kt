/*
 * Turns Ktor response exceptions into the library's own network exceptions, and ignores every
 * other throwable. The response body is decoded twice, once as ApiErrorResponse and once as
 * LegacyErrorModel, and either result may be null. From these it builds an
 * AdvancedNetworkException, a legacy error chosen by status family, or both. For statuses of 400
 * and above it logs the request path, the filtered headers and the body. It then throws the
 * new-format error in preference to the legacy one.
 */
package ua.midanor.b2c.library.network.rest.validation

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.fullPath
import io.ktor.util.flattenEntries

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import ua.midanor.b2c.core.exception.network.AdvancedNetworkException
import ua.midanor.b2c.core.exception.network.InternalServerException
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.library.network.common.NetworkLogging
import ua.midanor.b2c.library.network.common.model.Headers
import ua.midanor.b2c.library.network.common.utils.mapError
import ua.midanor.b2c.library.network.common.validation.RequestFailureValidator
import ua.midanor.b2c.library.network.rest.model.ApiErrorResponse

internal class DefaultRequestFailureValidator(
    private val logger: Logger
) : RequestFailureValidator {

    /**
     * These settings let partial or loosely formatted error bodies still decode: unknown keys are
     * skipped, and coercion substitutes property defaults for nulls or unknown enum values.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        useAlternativeNames = false
        coerceInputValues = true
    }

    override suspend fun invoke(exception: Throwable) {
        // Other failures return without being rethrown here.
        if (exception !is ResponseException) return

        val responseBody = exception.response.bodyAsText()
        val statusCode = exception.response.status.value
        val model = mapToDefaultErrorModel(responseBody)

        // The same body may also match the legacy shape, so both parses are attempted
        // independently.
        val legacyModel = mapToLegacyErrorModel(responseBody)
        val legacyError: Throwable? = legacyModel?.let {
            // A 4xx response maps through mapError with its status, for example body
            // {"success":false,"reason":"x"} with 404 gives mapError("x", 404). A 5xx response
            // becomes InternalServerException. Other ResponseException kinds, such as redirects,
            // yield null.
            when (exception) {
                is ClientRequestException -> mapError(
                    message = it.reason.orEmpty(),
                    statusCode = exception.response.status.value
                )

                is ServerResponseException -> {
                    InternalServerException(
                        reason = it.reason.orEmpty()
                    )
                }

                else -> null
            }
        }

        val newFormatledError = model?.let {
            AdvancedNetworkException(
                message = it.message,
                code = it.code,
                errors = it.errors
            )
        }

        // Responses below 400 (redirects) are not logged.
        if (statusCode >= 400) {
            logger.log(
                level = LogLevel.ERROR,
                caller = "DefaultNetworkResponseValidator",
                msg = "${exception.response.request.url.fullPath.substringBefore("?")}: $statusCode",
                error = newFormatledError ?: legacyError ?: exception,
                userInfo = mapOf(
                    "status_code" to statusCode,
                    "headers" to with(NetworkLogging) {
                        // Only headers passing allowedHeaders are included in the log.
                        Headers.fromCollection(exception.response.request.headers.flattenEntries())
                            .allowedHeaders().toFormattedString()
                    },
                    "response_body" to exception.response.bodyAsText(),
                ),
            )
        }

        (newFormatledError ?: legacyError)?.let { throw it }
    }

    /**
     * Maps the error response to a legacy error model.
     *
     * @param rawJson Error json.
     * @return Legacy error model.
     */
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun mapToLegacyErrorModel(rawJson: String): LegacyErrorModel? = try {
        // Any decoding failure yields null rather than propagating.
        json.decodeFromString<LegacyErrorModel>(rawJson)
    } catch (e: Throwable) {
        null
    }

    /**
     * Maps the error response to a default error model.
     *
     * @param rawJson Error json.
     * @return Default error model.
     */
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun mapToDefaultErrorModel(rawJson: String) = try {
        // Returns null when the body is not valid JSON or lacks the required fields.
        json.decodeFromString<ApiErrorResponse<String, String>>(rawJson)
    } catch (e: Throwable) {
        null
    }
}
