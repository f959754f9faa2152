/*
 * Models a socket message naming a room, a user and that user's role, which may be null; kotlinx
 * serialization decodes it as a SocketResponse subtype.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.UserRoleDTO

/**
 * In polymorphic decoding, "ban_room" is the type name that selects this class.
 */
@SerialName("ban_room")
@Serializable
class TopicBanRoomResponse(
    @SerialName("room_id") val roomId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_role") val userRole: UserRoleDTO?,
) : SocketResponse()
