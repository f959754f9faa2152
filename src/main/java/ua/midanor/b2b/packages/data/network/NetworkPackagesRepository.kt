/*
 * Fetches the package offers list through the shared network client and turns any failure into an
 * HttpClientException. allPackages runs the GET inside client.execute, which yields a result
 * wrapper. On failure the private mapper is called and always throws, so getOrThrow is reached
 * only on success. The mapper sorts failures by HTTP status and tags each as http, server or
 * other.
 */
package ua.midanor.b2b.packages.data.network

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText

import kotlinx.serialization.json.Json

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core_kmm.exceptionOrNull
import ua.midanor.b2b.core_kmm.getOrThrow
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.packages.data.PackagesRepository
import ua.midanor.b2b.packages.dto.AllPackagesResponse
import ua.midanor.b2b.delivery.data.network.HttpClientException

private const val PACKAGES_LIST_URL = "/api/_/invoice/v2/get_package_offers"

class NetworkPackagesRepository(
    private val client: NetworkClient,
    val baseUrl: String,
) : PackagesRepository {

    override suspend fun allPackages(): AllPackagesResponse {
        val response = client.execute {
            get(PACKAGES_LIST_URL).body<AllPackagesResponse>()
        }
        if (response.isFailure) {
            // The !! relies on a failed result always carrying its exception.
            httpClientException(response.exceptionOrNull()!!)
        }
        return response.getOrThrow()
    }

    // Always throws: maps the failure into an HttpClientException.
    private suspend fun httpClientException(throwable: Throwable) {
        if (throwable is ResponseException) {
            val status = throwable.response.status.value
            val message = throwable.response.status.description
            when (status) {
                in 400..499 -> {
                    // For client errors the body is read and, when present, decoded as ErrorModel
                    // so its message replaces the status description; a body that is not valid
                    // ErrorModel JSON makes the decode throw instead.
                    val body = throwable.response.bodyAsText()
                    if (body.isNotEmpty()) {
                        val error = Json.decodeFromString(ErrorModel.serializer(), body)
                        throw HttpClientException(error.message, status, "http")
                    } else {
                        throw HttpClientException(message, status, "http")
                    }
                }
                in 300..399 -> {
                    throw HttpClientException(message, status, "server")
                }
                in 500..599 -> {
                    throw HttpClientException(message, status, "server")
                }
                else -> {
                    throw HttpClientException(message, status, "server")
                }
            }
        } else {
            // Failures with no HTTP response get status 0 and the throwable's own message.
            throw HttpClientException(throwable.message, 0, "other")
        }
    }
}
