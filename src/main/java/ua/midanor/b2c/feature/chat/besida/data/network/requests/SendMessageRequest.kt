/*
 * Holds the payload for sending a chat message over the socket. Its sealed SocketRequest parent
 * lets kotlinx serialization tag it with the sendMessage discriminator.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "sendMessage")
@Serializable
internal class SendMessageRequest(
    @SerialName(value= "room_id") val roomId: String,
    val body: String,
    val source: String,
    @SerialName(value="temporary_id") val temporaryId: String,
    val device: String,
    val platform: String,
) : SocketRequest() {
    /**
     * A getter over a constant keeps the method name out of the serialized fields.
     */
    override val requestMethod: String
        get() = SOCKET_METHOD

    companion object {
        private const val SOCKET_METHOD = "chat.v2.send_message"
    }
}
