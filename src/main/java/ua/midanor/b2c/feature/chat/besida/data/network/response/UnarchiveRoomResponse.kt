/*
 * Socket response serialized under the name "unarchive_room", whose only payload is the room_id
 * string.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("unarchive_room")
data class UnarchiveRoomResponse(
    @SerialName("room_id")
    val roomId: String
) : SocketResponse()
