/*
 * Serializable pair of a client tag and its hit count, both nullable.
 */
package ua.midanor.b2b.core.clients.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClientTagsStatsDTO(
    val hits: Int?,
    val tag: ClientTagDTO?,
)
