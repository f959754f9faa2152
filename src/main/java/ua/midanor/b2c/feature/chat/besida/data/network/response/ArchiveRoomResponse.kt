/*
 * Socket response carrying a room id (JSON key room_id), identified by the serial name
 * "archive_room".
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("archive_room")
data class ArchiveRoomResponse(
    @SerialName("room_id")
    val roomId: String
) : SocketResponse()
