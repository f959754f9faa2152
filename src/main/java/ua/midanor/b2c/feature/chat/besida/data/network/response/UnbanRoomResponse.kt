/*
 * Socket response serialized under the name "unban_room", carrying only the room_id string.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This is a plain class rather than a data class, so two instances with the same roomId are not
 * equal and there is no copy().
 */
@Serializable
@SerialName("unban_room")
class UnbanRoomResponse(
    @SerialName("room_id")
    val roomId: String
) : SocketResponse()
