/*
 * Serializable socket request holding a room id and a last message id, with the method name
 * chat.v2.history.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("history")
class HistoryRequest(
    @SerialName("room_id") val roomId: String,
    @SerialName("last_message_id") val lastMessageId: String,
) : SocketRequest() {
    /**
     * Getter-only with no backing field, so kotlinx.serialization leaves it out of the encoded
     * payload.
     */
    override val requestMethod: String
        get() = SOCKET_METHOD
    companion object {
        private const val SOCKET_METHOD = "chat.v2.history"
    }
}
