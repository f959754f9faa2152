/*
 * Reply decoded when the discriminator is "subscribe". It carries an id, a name and the list of
 * rooms, plus the request_id inherited from SocketResponse.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("subscribe")
data class SubscribeResponse(
    val id: String,
    val name: String,
    val rooms: List<RoomInfoResponse>
): SocketResponse()
