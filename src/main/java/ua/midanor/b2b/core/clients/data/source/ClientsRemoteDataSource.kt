/*
 * Declares suspend operations that list, fetch, create and edit client records, each wrapping a
 * BasePayloadResponse in an Either for callers to unpack.
 */
package ua.midanor.b2b.core.clients.data.source

import ua.midanor.b2b.core.clients.data.request.ClientEditBody
import ua.midanor.b2b.core.clients.data.response.ClientListResponse
import ua.midanor.b2b.core.clients.data.response.ClientResponse
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.BasePayloadResponse

interface ClientsRemoteDataSource {

    /**
     * Pages are chosen by page and perPage, with searchTerm narrowing the list.
     */
    suspend fun fetchClients(
        page: Int,
        perPage: Int,
        searchTerm: String
    ): Either<BasePayloadResponse<ClientListResponse>>

    suspend fun fetchClient(clientId: Long): Either<BasePayloadResponse<ClientResponse>>

    suspend fun createClient(body: ClientEditBody): Either<BasePayloadResponse<ClientResponse>>

    /**
     * Reuses the creation body type, with clientId picking the record.
     */
    suspend fun editClient(
        clientId: Long,
        body: ClientEditBody
    ): Either<BasePayloadResponse<ClientResponse>>
}
