/*
 * Serializable response holding a nullable list of account records, which may be absent.
 */
package ua.midanor.b2b.core.authorization.data.models

import kotlinx.serialization.Serializable

@Serializable
data class VerifyRestorePasswordResponseDTO(
    val accounts: ArrayList<AccountDTO>?
)
