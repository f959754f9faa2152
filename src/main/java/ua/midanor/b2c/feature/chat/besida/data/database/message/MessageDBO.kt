/*
 * Holds one chat message as the rest of the feature sees it, independent of generated database
 * types.
 */
package ua.midanor.b2c.feature.chat.besida.data.database.message

/**
 * id, dateSent and roomId are required; all other fields may be null.
 */
data class MessageDBO(
    val id: Int,
    val body: String?,
    val dateSent: String,
    val fromUserId: String?,
    val roomId: String,
    val temporaryId: String?,
    val type: String?,
    val userRole: String?
)
