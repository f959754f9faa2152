/*
 * Serializable paging metadata for client lists, with every field nullable.
 */
package ua.midanor.b2b.core.clients.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a camelCase property to its snake_case key in the serialized form, so
 * renaming a property leaves the wire format unchanged.
 */
@Serializable
data class ClientsPaginationDTO(
    @SerialName("current_page")
    val currentPage: Int?,
    @SerialName("items_per_page")
    val itemsPerPage: Int?,
    @SerialName("last_page")
    val lastPage: Int?,
    @SerialName("num_pages")
    val numPages: Int?,
)
