/*
 * Serializable wrapper whose single field nests a UserDTO under the key user.
 */
package ua.midanor.b2b.core.authorization.data.models

import kotlinx.serialization.Serializable

@Serializable
data class VerifyAuthResponseDTO(
    val user: UserDTO
)
