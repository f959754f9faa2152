/*
 * Reads campaign lists and budget balances, and changes a campaign's status, by running Ktor
 * requests through NetworkClient for CampaignsRepository. Each method wraps one request in
 * client.execute, which yields a result-like value instead of throwing. The three read methods
 * pass any failure to httpClientException, which throws an HttpClientException whose kind and
 * message depend on the HTTP status. setStatusOfCampaign skips that mapping and relies on
 * getOrThrow alone.
 */
package ua.midanor.b2b.prosale.data.network

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core_kmm.exceptionOrNull
import ua.midanor.b2b.core_kmm.getOrThrow
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.delivery.data.network.HttpClientException
import ua.midanor.b2b.prosale.data.CampaignsRepository
import ua.midanor.b2b.prosale.dto.budget.ProsaleBudgetsResponse
import ua.midanor.b2b.prosale.dto.budget.ProsaleOtherBudgetsResponse
import ua.midanor.b2b.prosale.dto.list.ProsaleCampaignListResponse
import ua.midanor.b2b.prosale.dto.list.ProsaleCampaignResponse
import ua.midanor.b2b.prosale.dto.list.ProsaleCampaignSetStatusRequest

class NetworkCampaignRepository(private val client: NetworkClient) : CampaignsRepository {

    override suspend fun allCampaigns(): ProsaleCampaignListResponse {
        val response = client.execute {
            get {
                url("/api/_/product_adv/v1/campaign")
            }.body<ProsaleCampaignListResponse>()
        }
        if (response.isFailure) {
            // Every branch of httpClientException throws, so this call never returns. That means
            // the getOrThrow below runs only when the request succeeded, and the !! here is
            // reached only when a failure is present.
            httpClientException(response.exceptionOrNull()!!)
        }
        return response.getOrThrow()
    }

    override suspend fun setStatusOfCampaign(
        campaignID: Long,
        statusID: Int
    ): ProsaleCampaignResponse {
        // Failures here are not mapped to HttpClientException. They leave through whatever
        // getOrThrow raises, so callers can see a different exception type than from the other
        // methods.
        return client.execute {
            put {
                // The campaign id travels in the path, while the JSON body carries only the new
                // status id.
                url("/api/_/product_adv/v1/campaign/$campaignID")
                contentType(ContentType.Application.Json)
                setBody(ProsaleCampaignSetStatusRequest(statusID))
            }.body<ProsaleCampaignResponse>()
        }.getOrThrow()
    }

    override suspend fun getProsaleBudgets(): ProsaleBudgetsResponse {
        val response = client.execute {
            get {
                url("/api/_/product_adv/v2/get_prosale_balances")
            }.body<ProsaleBudgetsResponse>()
        }
        if (response.isFailure) {
            httpClientException(response.exceptionOrNull()!!)
        }
        return response.getOrThrow()
    }

    override suspend fun getOtherProsaleBudgets(): ProsaleOtherBudgetsResponse {
        val response = client.execute {
            get {
                // Unlike the other calls, this balance list comes from the invoice API rather than
                // product_adv.
                url("/api/_/invoice/v2/get_balances")
            }.body<ProsaleOtherBudgetsResponse>()
        }
        if (response.isFailure) {
            httpClientException(response.exceptionOrNull()!!)
        }
        return response.getOrThrow()
    }

    // Maps a failed request to an HttpClientException; client errors carry the server's error message when present
    private suspend fun httpClientException(throwable: Throwable) {
        if (throwable is ResponseException) {
            // For example, 404 takes the 400..499 branch with kind "http", while 503, any 3xx and
            // any status outside these ranges all get kind "server" and the status description as
            // the message.
            when(throwable.response.status.value) {
                in 300..399 -> {
                    throw HttpClientException(throwable.response.status.description, throwable.response.status.value, "server")
                }
                in 400..499 -> {
                    // A client-error body is decoded as ErrorModel for its message. An empty or
                    // undecodable body falls back to the status description.
                    val content = throwable.response.bodyAsText()
                    if (content.isNotEmpty()) {
                        // ignoreUnknownKeys lets extra fields in the error body decode without
                        // failing. runCatching turns any decoding exception into null, which leads
                        // to the description fallback below.
                        val errorModel = runCatching { Json { ignoreUnknownKeys = true }.decodeFromString<ErrorModel>(content) }.getOrNull()
                        if (errorModel != null) {
                            throw HttpClientException(errorModel.message, throwable.response.status.value, "http")
                        }
                    }
                    throw HttpClientException(throwable.response.status.description, throwable.response.status.value, "http")
                }
                in 500..599 -> {
                    throw HttpClientException(throwable.response.status.description, throwable.response.status.value, "server")
                }
                else -> throw HttpClientException(throwable.response.status.description, throwable.response.status.value, "server")
            }
        } else {
            // A throwable that is not a ResponseException has no HTTP status, so it gets code 0
            // and keeps its own message, which may be null.
            throw HttpClientException(message = throwable.message, code = 0, kind = "other")
        }
    }
}
