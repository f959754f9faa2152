package ua.midanor.b2b.core.clients.data.response

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.clients.data.dto.ClientDTO
import ua.midanor.b2b.core.clients.data.dto.ClientsPaginationDTO

/**
 * Client list response
 */
@Serializable
data class ClientListResponse(
    val clients: List<ClientDTO>,
    val pagination: ClientsPaginationDTO
)
