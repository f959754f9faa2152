/*
 * Socket request asking the server to archive the chat room with the given id.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("archive")
internal class ArchiveRoomRequest(
    @SerialName("room_id")
    val roomId: String
) : SocketRequest() {

    /**
     * Getter without a backing field, so kotlinx.serialization leaves it out of the serialized
     * payload.
     */
    override val requestMethod: String get() = SOCKET_METHOD

    companion object {
        private const val SOCKET_METHOD = "chat.v2.archive_room"
    }
}
