/*
 * Socket response carrying a room id (JSON key room_id), identified by the serial name "ban_room".
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ban_room")
data class BanRoomResponse(
    @SerialName("room_id")
    val roomId: String
) : SocketResponse()
