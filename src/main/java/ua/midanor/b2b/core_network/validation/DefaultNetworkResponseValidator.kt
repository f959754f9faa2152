/*
 * Converts Ktor response exceptions into app-specific exceptions. handleResponseException reads
 * the failed response body, decodes it into one of the error model shapes, then throws an
 * exception chosen by exception type and HTTP status. decodeError picks the model by looking at
 * the first value of the "errors" object, and errors() flattens either shape into a
 * field-to-message map. Throwables that are not a ResponseException return without throwing.
 */
package ua.midanor.b2b.core_network.validation

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import ua.midanor.b2b.core_network.exceptions.BadRequestException
import ua.midanor.b2b.core_network.exceptions.ForbiddenException
import ua.midanor.b2c.core.exception.network.InternalServerException
import ua.midanor.b2b.core_network.exceptions.NetworkException
import ua.midanor.b2b.core_network.exceptions.NoResultException
import ua.midanor.b2c.core.exception.network.NotFoundException
import ua.midanor.b2b.core_network.exceptions.UnauthorizedException

class DefaultNetworkResponseValidator constructor(
    private val json: Json
) :
    NetworkResponseValidator {

    override suspend fun validateResponse(response: HttpResponse) {}

    override suspend fun handleResponseException(exception: Throwable) {
        if (exception is ResponseException) {
            // A null model still produces an exception; only its reason, code and errors are then
            // null.
            val error = getErrorModel(exception)
            throw when (exception) {
                is ClientRequestException -> {
                    when (exception.response.status) {
                        HttpStatusCode.BadRequest -> BadRequestException(
                            reason = error?.notNullReason(),
                            code = error?.code,
                            errors = error?.errors(),
                        )
                        HttpStatusCode.Unauthorized -> UnauthorizedException(error?.notNullReason())
                        HttpStatusCode.NotFound -> {
                            // An unsuccessful error body means "no result" rather than a missing resource
                            if (error != null && !error.success) NoResultException(error.notNullReason())
                            else NotFoundException()
                        }
                        HttpStatusCode.Forbidden -> ForbiddenException(error?.notNullReason())
                        else -> NetworkException(error?.notNullReason())
                    }
                }
                is ServerResponseException -> InternalServerException(error?.notNullReason())
                else -> NetworkException(error?.notNullReason())
            }
        }
    }

    private suspend fun getErrorModel(exception: ResponseException): BaseErrorModel? {
        val responseBodyAsString = exception.response.bodyAsText()
        return when {
            // A blank body skips parsing and gives null instead of a decode failure.
            responseBodyAsString.isBlank() -> null
            else -> decodeError(responseBodyAsString)
        }
    }

    /**
     * Uses reason first, then message, then an empty string; for example reason null and message
     * "Bad token" gives "Bad token".
     */
    private fun BaseErrorModel?.notNullReason() = this?.reason ?: this?.message ?: ""

    private fun decodeError(rawJson: String): BaseErrorModel? {
        return try {
            // jsonObject throws when the top-level JSON is not an object, and the catch below
            // turns that into null.
            val errors = json.parseToJsonElement(rawJson).jsonObject["errors"]
            // Only the first entry decides the shape: {"errors":{"email":["taken"]}} selects the
            // list model, while {"errors":{"email":"taken"}} selects the string model; a missing,
            // empty or non-object errors value uses the default model.
            when ((errors as? JsonObject)?.values?.firstOrNull()) {
                is JsonArray -> json.decodeFromString<ErrorModelWithListErrors>(rawJson)
                is JsonPrimitive -> json.decodeFromString<ErrorModelWithStringErrors>(rawJson)
                else -> json.decodeFromString<DefaultErrorModel>(rawJson)
            }
        } catch (e: Throwable) {
            // Malformed JSON or a failed decode gives null, so the thrown exception carries no
            // body details.
            null
        }

    }

    private fun BaseErrorModel.errors(): Map<String, String>? {
        return when (this) {
            is ErrorModelWithListErrors -> errors?.mapValues { it.value.firstOrNull() ?: "" }
            is ErrorModelWithStringErrors -> errors
            else -> null
        }
    }
}
