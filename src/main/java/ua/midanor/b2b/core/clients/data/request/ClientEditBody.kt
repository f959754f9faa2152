package ua.midanor.b2b.core.clients.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the create and edit client calls. Fields left at null are not sent (defaults are not
 * encoded), so a note-only edit changes just the note.
 */
@Serializable
data class ClientEditBody(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val note: String? = null,
)
