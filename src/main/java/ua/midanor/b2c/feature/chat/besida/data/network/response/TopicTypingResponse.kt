/*
 * Socket reply with the serial name "typing" that carries a room id, a user id and a role string,
 * each read from a snake_case key.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("typing")
class TopicTypingResponse(
    @SerialName("room_id") val roomId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_role") val userRole: String
): SocketResponse()
