/*
 * Declares the client data contract. Synchronous calls read and replace two tooltip-settings
 * objects. Suspend calls page through and search clients, load one client, save a note, and edit
 * or create a client. Each suspend call wraps its domain result in Either.
 */
package ua.midanor.b2b.core.clients.domain.repository

import ua.midanor.b2b.core.clients.data.request.ClientEditBody
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core.clients.domain.tooltips.ClientDetailsTooltipSettings
import ua.midanor.b2b.core.clients.domain.tooltips.ClientsListTooltipSettings
import ua.midanor.b2b.core_kmm.Either

interface ClientsRepository {
    fun getClientDetailsTooltipSettings(): ClientDetailsTooltipSettings
    fun setClientDetailsTooltipSettings(settings: ClientDetailsTooltipSettings)
    fun getClientListTooltipSettings(): ClientsListTooltipSettings
    fun setClientListTooltipSettings(settings: ClientsListTooltipSettings)

    /**
     * page and perPageCount choose the slice of results; query narrows it.
     */
    suspend fun fetchClients(
        page: Int,
        perPageCount: Int,
        query: String,
    ): Either<List<ClientDomain>>

    suspend fun fetchClient(clientId: Long): Either<ClientDomain>

    suspend fun setNote(client: ClientDomain): Either<ClientDomain>

    /**
     * Edit and create share ClientEditBody; only edit takes an existing client id.
     */
    suspend fun editClient(
        clientId: Long,
        body: ClientEditBody,
    ): Either<ClientDomain>

    suspend fun createClient(body: ClientEditBody): Either<ClientDomain>
}
