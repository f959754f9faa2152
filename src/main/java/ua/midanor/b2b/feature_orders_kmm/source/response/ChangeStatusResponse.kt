/*
 * Decoded status-change reply for kotlinx.serialization.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing warning_message decodes as null; status is required.
 */
@Serializable
data class ChangeStatusResponse(
    val status: String,
    @SerialName("warning_message")
    val warningMessage: String? = null
)
