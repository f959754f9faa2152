package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.Serializable

/**
 * DTO Pair model
 */
@Serializable
data class PairModel(
    val text: String? = null,
    val key: String? = null,
    val value: String? = null
)
