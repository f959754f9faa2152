/*
 * Decodes one client tag; JSON keys match property names, all nullable.
 */
package ua.midanor.b2b.core.clients.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClientTagDTO(
    val enabled: Boolean?,
    val hint: String?,
    val title: String?,
    val type: String?,
    val value: Int?
)
