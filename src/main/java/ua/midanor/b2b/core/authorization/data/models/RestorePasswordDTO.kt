/*
 * JSON model carrying one required string, the user phone, under the key userPhone.
 */
package ua.midanor.b2b.core.authorization.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestorePasswordDTO(
    @SerialName("userPhone") val userPhone: String,
)
