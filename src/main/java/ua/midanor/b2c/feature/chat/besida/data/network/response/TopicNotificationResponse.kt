/*
 * Holds a socket notification for a chat room, decoded by kotlinx.serialization as a
 * SocketResponse subtype under the serial name "notification".
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the message response, there is no edit date here, and date_sent and from_user_id must be
 * non-null along with id and room_id.
 */
@Serializable
@SerialName("notification")
class TopicNotificationResponse(
    val id: Int,
    val body: String?,
    @SerialName("date_sent") val dateSent: String,
    @SerialName("from_user_id") val fromUserId: String,
    @SerialName("room_id") val roomId: String,
    @SerialName("temporary_id") val temporaryId: String?,
    val type: String?,
    @SerialName("user_role") val userRole: String?
) : SocketResponse()
