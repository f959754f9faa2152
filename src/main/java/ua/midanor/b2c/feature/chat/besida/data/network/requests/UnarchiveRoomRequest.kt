/*
 * Serializable SocketRequest subtype that carries a single room id and targets the
 * "chat.v2.unarchive_room" socket method.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("unarchiveRoom")
@Serializable
internal class UnarchiveRoomRequest(
    @SerialName("room_id")
    val roomId: String,
) : SocketRequest() {
    /**
     * Having no backing field, this is never encoded, so room_id is the only payload field.
     */
    override val requestMethod: String get() = SOCKET_METHOD

    companion object {
        private const val SOCKET_METHOD = "chat.v2.unarchive_room"
    }
}
