/*
 * Implements ClientsRepository on top of a remote data source for clients and a local source for
 * tooltip settings. The list, fetch, create and edit calls share one pattern: a Failure from the
 * remote source is returned unchanged, and a Success has its DTO payload mapped to domain models.
 * The list call treats a missing payload as an empty list. The single-client calls treat a missing
 * client as a NoDataException failure. setNote reuses the edit endpoint with a body that sets only
 * the note.
 */
package ua.midanor.b2b.core.clients.data.repository

import ua.midanor.b2b.core.clients.data.dto.ClientDTO
import ua.midanor.b2b.core.clients.data.mapper.toDomain
import ua.midanor.b2b.core.clients.data.request.ClientEditBody
import ua.midanor.b2b.core.clients.data.source.ClientsRemoteDataSource
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core.clients.domain.tooltips.ClientDetailsTooltipSettings
import ua.midanor.b2b.core.clients.domain.tooltips.ClientsListTooltipSettings
import ua.midanor.b2b.core.settings.data.datasource.TooltipsLocalDataSource
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.NoDataException

class ClientsRepositoryImpl(
    private val remoteDataSource: ClientsRemoteDataSource,
    private val tooltipsLocalDataSource: TooltipsLocalDataSource,
) : ClientsRepository {

    override suspend fun fetchClients(
        page: Int,
        perPageCount: Int,
        query: String
    ): Either<List<ClientDomain>> {
        return when (val response = remoteDataSource.fetchClients(
            page = page,
            perPage = perPageCount,
            searchTerm = query
        )) {
            is Either.Success -> {
                // A missing payload or client list becomes an empty success, not a failure.
                // Callers therefore cannot tell an empty search from an absent payload.
                val items = response.value.payload?.clients?.map(ClientDTO::toDomain).orEmpty()
                Either.success(items)
            }
            is Either.Failure -> response
        }
    }

    override suspend fun fetchClient(clientId: Long): Either<ClientDomain> {
        return when (val response = remoteDataSource.fetchClient(clientId = clientId)) {
            is Either.Success -> {
                // A success whose payload or client is null is turned into a NoDataException
                // failure. This way a Success from this method always carries a client.
                response.value.payload?.client?.toDomain()?.let {
                    Either.success(it)
                } ?: Either.failure(NoDataException())
            }

            is Either.Failure -> response
        }
    }

    override suspend fun createClient(body: ClientEditBody): Either<ClientDomain> {
        // Maps the created client with the same rules as fetchClient. A missing client in a
        // successful response becomes NoDataException.
        return when (val response = remoteDataSource.createClient(body = body)) {
            is Either.Success -> {
                response.value.payload?.client?.toDomain()?.let {
                    Either.success(it)
                } ?: Either.failure(NoDataException())
            }

            is Either.Failure -> response
        }
    }

    override suspend fun editClient(
        clientId: Long,
        body: ClientEditBody
    ): Either<ClientDomain> {
        // The edited client is read back from the response, not from the body that was sent.
        // Callers get the values the server returns.
        return when (val response = remoteDataSource.editClient(
            clientId = clientId,
            body = body
        )) {
            is Either.Success -> {
                response.value.payload?.client?.toDomain()?.let {
                    Either.success(it)
                } ?: Either.failure(NoDataException())
            }

            is Either.Failure -> response
        }
    }

    override suspend fun setNote(client: ClientDomain): Either<ClientDomain> {
        // Positional destructuring takes ClientDomain's first and sixth components as id and note.
        // Reordering that class's properties would silently send the wrong values.
        val (id, _, _, _, _, note) = client
        // Only note is set, and the other ClientEditBody fields keep their defaults. A null note
        // is sent as an empty string.
        val body = ClientEditBody(
            note = note.orEmpty()
        )

        return when (val response = remoteDataSource.editClient(
            clientId = id,
            body = body
        )) {
            is Either.Success -> {
                response.value.payload?.client?.toDomain()?.let {
                    Either.success(it)
                } ?: Either.failure(NoDataException())
            }

            is Either.Failure -> response
        }
    }

    override fun getClientListTooltipSettings(): ClientsListTooltipSettings {
        // A freshly constructed ClientsListTooltipSettings is passed to getTooltip, which returns
        // the settings to use for the client list.
        return tooltipsLocalDataSource.getTooltip(ClientsListTooltipSettings())
    }

    override fun setClientListTooltipSettings(settings: ClientsListTooltipSettings) {
        tooltipsLocalDataSource.saveTooltip(settings)
    }

    override fun getClientDetailsTooltipSettings(): ClientDetailsTooltipSettings {
        // Same lookup as the list tooltip, keyed by a new ClientDetailsTooltipSettings instance.
        return tooltipsLocalDataSource.getTooltip(ClientDetailsTooltipSettings())
    }

    override fun setClientDetailsTooltipSettings(
        settings: ClientDetailsTooltipSettings
    ) {
        tooltipsLocalDataSource.saveTooltip(settings)
    }
}
