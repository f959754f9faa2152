/*
 * Mirrors the join payload for a "leave_room" socket event; the room, user and role keys must all
 * be present or decoding throws.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("leave_room")
class TopicLeaveResponse(
    @SerialName("room_id")
    val roomId: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("user_role")
    val userRole: String,
) : SocketResponse()
