/*
 * Describes a socket request that marks one message in a room as read.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("markMessageRead")
class MarkMessageReadRequest(
    @SerialName("room_id")
    val roomId: String,
    @SerialName("message_id")
    val messageId: Long
) : SocketRequest() {
    /**
     * Read from the companion constant, so every instance reports the same method name.
     */
    override val requestMethod: String
        get() = SOCKET_METHOD

    companion object {
        private const val SOCKET_METHOD = "chat.v2.mark_read"
    }

}
