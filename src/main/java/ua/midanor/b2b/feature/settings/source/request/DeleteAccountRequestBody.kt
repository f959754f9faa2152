/*
 * Holds one password string, which kotlinx.serialization writes under the key current_password
 * rather than the property name.
 */
package ua.midanor.b2b.feature.settings.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequestBody(
    @SerialName("current_password")
    val password: String,
)
