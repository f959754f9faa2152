/*
 * Socket request that replaces the body of one message, identified by room_id and message_id in
 * the serialized payload.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("editMessage")
internal class EditMessageRequest(
    @SerialName("room_id")
    val roomId: String,
    @SerialName("message_id")
    val messageId: String,
    @SerialName("body")
    val body: String
) : SocketRequest() {

    /**
     * Computed property, so only roomId, messageId and body are serialized; the method name is
     * exposed separately.
     */
    override val requestMethod: String get() = SOCKET_METHOD

    companion object {
        private const val SOCKET_METHOD = "chat.v2.edit_message"
    }
}
