/*
 * Sends the client list, create, single-fetch and edit calls to the backend through Ktor, with
 * each call wrapped in NetworkClient.execute so the decoded payload comes back as an Either. Each
 * request is built from a relative path in the companion object, plus query parameters or a JSON
 * body, and an HTTP method. The response body is then decoded into the declared
 * BasePayloadResponse type. The single-fetch and edit calls put the client id into the path by
 * replacing placeholder text.
 */
package ua.midanor.b2b.core.clients.data.source

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import ua.midanor.b2b.core.clients.data.request.ClientEditBody
import ua.midanor.b2b.core.clients.data.response.ClientListResponse
import ua.midanor.b2b.core.clients.data.response.ClientResponse
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.BasePayloadResponse

class ClientsRemoteDataSourceImpl(
    private val client: NetworkClient,
) : ClientsRemoteDataSource {

    override suspend fun fetchClients(
        page: Int,
        perPage: Int,
        searchTerm: String,
    ): Either<BasePayloadResponse<ClientListResponse>> = client.execute {
        request {
            url(FETCH_CLIENTS_ENDPOINT)

            parameter(key = "page", value = page)
            parameter(key = "per_page", value = perPage)
            // An empty search term sends no search_term parameter at all, rather than an empty
            // one.
            if (searchTerm.isNotEmpty()) {
                parameter(key = "search_term", value = searchTerm)
            }

            method = HttpMethod.Get
        }.body()
    }

    override suspend fun createClient(
        body: ClientEditBody,
    ): Either<BasePayloadResponse<ClientResponse>> = client.execute {
        request {
            url(CREATE_CLIENT_ENDPOINT)
            contentType(ContentType.Application.Json)
            setBody(body = body)
            method = HttpMethod.Post
        }.body()
    }

    override suspend fun fetchClient(
        clientId: Long
    ): Either<BasePayloadResponse<ClientResponse>> = client.execute {
        request {
            // This substitutes the id into the path template, so clientId 42 gives
            // "api/_/clients/v3/42".
            url(FETCH_SINGLE_CLIENT_ENDPOINT.replace(oldValue = CLIENT_ID, newValue = clientId.toString()))

            method = HttpMethod.Get
        }.body()
    }

    override suspend fun editClient(
        clientId: Long,
        body: ClientEditBody,
    ): Either<BasePayloadResponse<ClientResponse>> = client.execute {
        request {
            // For example, clientId 42 gives "api/_/clients/v3/42/edit", and the edit is sent as a
            // POST.
            url(EDIT_CLIENT_ENDPOINT.replace(oldValue = CLIENT_ID, newValue = clientId.toString()))
            contentType(ContentType.Application.Json)
            setBody(body = body)
            method = HttpMethod.Post
        }.body()
    }

    companion object {
        private const val FETCH_CLIENTS_ENDPOINT = "api/_/clients/v3"
        /**
         * This is the same path as the list endpoint, so only the method (POST versus GET) tells
         * the two calls apart.
         */
        private const val CREATE_CLIENT_ENDPOINT = "api/_/clients/v3"
        private const val FETCH_SINGLE_CLIENT_ENDPOINT = "api/_/clients/v3/{client_id}"
        private const val EDIT_CLIENT_ENDPOINT = "api/_/clients/v3/{client_id}/edit"
        /**
         * This must match the placeholder text in both path templates exactly, or replace finds
         * nothing and the braces stay in the URL.
         */
        private const val CLIENT_ID = "{client_id}"
    }
}
