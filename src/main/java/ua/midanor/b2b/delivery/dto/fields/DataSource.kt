/*
 * Serializable description of a remote request, its parameters and the keys for reading its
 * response, with every field optional.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any of these fields.
 */
@Serializable
data class DataSource(
    val url: String? = null,
    val method: String? = null,
    val data_key: String? = null,
    val parameters: HashMap<String, String>? = null,
    val prepared_parameters: HashMap<String, String?>? = null,
    val data_source_response_data: String? = null,
    val user_search_key: String? = null
)
