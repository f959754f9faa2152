/*
 * Holds a chat message pushed over the socket, decoded by kotlinx.serialization as a
 * SocketResponse subtype, with its snake_case JSON keys mapped to camelCase properties.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "message" identifies this type; id and room_id must be non-null, while every
 * other field accepts JSON null.
 */
@Serializable
@SerialName("message")
class TopicMessageResponse(
    val id: Int,
    val body: String?,
    @SerialName("date_sent") val dateSent: String?,
    @SerialName("date_edited") val editDate: String?,
    @SerialName("from_user_id") val fromUserId: String?,
    @SerialName("room_id") val roomId: String,
    @SerialName("temporary_id") val temporaryId: String?,
    val type: String?,
    @SerialName("user_role") val userRole: String?
) : SocketResponse()
