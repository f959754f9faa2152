/*
 * Socket reply with the serial name "unban_room" that carries room and user ids and a user role.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.UserRoleDTO

/**
 * The role is a nullable UserRoleDTO, so a null user_role value is accepted, whereas the typing
 * reply keeps its role as a plain string.
 */
@Serializable @SerialName("unban_room")
class TopicUnbanRoomResponse(
    @SerialName("room_id") val roomId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_role") val userRole: UserRoleDTO?
): SocketResponse()
