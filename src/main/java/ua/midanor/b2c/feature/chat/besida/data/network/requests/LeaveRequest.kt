/*
 * Serializable socket request holding a room id, with the method name chat.v2.leave.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("leave")
class LeaveRequest(
    @SerialName("room_id") val roomId: String,
) : SocketRequest() {
    /**
     * Computed on each access with no backing field, so it stays out of the encoded payload.
     */
    override val requestMethod: String
        get() = SOCKET_METHOD
    companion object {
        private const val SOCKET_METHOD = "chat.v2.leave"
    }
}
