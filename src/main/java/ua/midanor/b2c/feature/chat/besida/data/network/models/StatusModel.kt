/*
 * Serializable network record pairing a status string with a numeric time value.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class StatusModel(
    val time: Double,
    val status: String,
)
