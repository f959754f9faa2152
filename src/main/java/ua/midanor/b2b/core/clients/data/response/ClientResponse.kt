package ua.midanor.b2b.core.clients.data.response

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.clients.data.dto.ClientDTO

/**
 * Single client response
 */
@Serializable
data class ClientResponse(
    val client: ClientDTO
)
