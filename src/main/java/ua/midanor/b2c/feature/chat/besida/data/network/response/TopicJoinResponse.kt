/*
 * Models a "join_room" socket event as a SocketResponse subtype carrying the room, the user and
 * that user's role, all required strings.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("join_room")
class TopicJoinResponse(
    @SerialName("room_id")
    val roomId: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("user_role")
    val userRole: String,
) : SocketResponse()
