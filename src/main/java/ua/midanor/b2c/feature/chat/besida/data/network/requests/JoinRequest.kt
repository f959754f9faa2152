/*
 * Serializable socket request holding only a room id, encoded under the key room_id, with the
 * method name chat.v2.join.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("join")
class JoinRequest(
    @SerialName("room_id") val roomId: String,
) : SocketRequest() {
    override val requestMethod: String
        get() = SOCKET_METHOD
    companion object {
        private const val SOCKET_METHOD = "chat.v2.join"
    }
}
