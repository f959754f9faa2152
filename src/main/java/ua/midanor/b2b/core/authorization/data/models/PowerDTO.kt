/*
 * JSON model holding three required strings, so decoding fails if any key is absent.
 */
package ua.midanor.b2b.core.authorization.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short JSON keys comp and pref map to the properties complexity and prefix.
 */
@Serializable
data class PowerDTO(
    @SerialName("comp") val complexity: String,
    @SerialName("pref") val prefix: String,
    @SerialName("ts") val ts: String
)
