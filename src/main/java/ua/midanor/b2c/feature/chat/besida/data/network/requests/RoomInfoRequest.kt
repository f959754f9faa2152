/*
 * Describes a socket request for information about one room, identified by room_id.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name below acts as the type discriminator when this class is serialized
 * polymorphically.
 */
@Serializable
@SerialName("roomInfo")
class RoomInfoRequest(
    @SerialName("room_id")
    val roomId: String
) : SocketRequest() {
    override val requestMethod: String
        get() = SOCKET_METHOD

    companion object {
        private const val SOCKET_METHOD = "chat.v2.room"
    }

}
