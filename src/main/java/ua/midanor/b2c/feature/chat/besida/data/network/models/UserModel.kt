/*
 * Serializable network record describing a chat user, with snake_case JSON keys mapped to
 * camelCase properties through SerialName.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, but only roomId has a default, so under default Json settings roomId
 * alone may be absent from the payload.
 */
@Serializable
class UserModel(
    val id: String?,
    val anonymous: Boolean?,
    val ident: String?,
    @SerialName("last_activity")
    val lastActivity: String?,
    @SerialName("last_read_message_id")
    val lastReadMessageId: String?,
    val name: String?,
    val nickname: String?,
    val project: String?,
    val role: UserRoleDTO?,
    @SerialName("room_id")
    val roomId: String? = null,
    @SerialName("room_ident")
    val roomIdent: String?,
)
