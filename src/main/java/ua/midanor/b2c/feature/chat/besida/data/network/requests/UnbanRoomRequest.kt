/*
 * Serializable SocketRequest subtype that carries a single room id and targets the
 * "chat.v2.unban_room" socket method.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("unbanRoomRequest")
@Serializable
internal class UnbanRoomRequest(
    @SerialName("room_id")
    val roomId: String,
) : SocketRequest() {
    /**
     * Computed on each access rather than stored, so the encoded payload holds only room_id.
     */
    override val requestMethod: String get() = SOCKET_METHOD

    companion object {
        private const val SOCKET_METHOD = "chat.v2.unban_room"
    }
}
