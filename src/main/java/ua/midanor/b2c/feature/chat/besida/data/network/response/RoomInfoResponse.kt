/*
 * Describes a chat room decoded with kotlinx.serialization as a kind of SocketResponse. The serial
 * name "room" is the type value kotlinx matches when SocketResponse is decoded polymorphically.
 * SerialName maps the snake_case JSON keys onto camelCase properties. The message counters arrive
 * as strings, while the unread count is an Int.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import java.util.HashMap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ua.midanor.b2c.feature.chat.besida.data.network.models.BanModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.LastMessageDTO
import ua.midanor.b2c.feature.chat.besida.data.network.models.RoomExtraModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.UserModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.UserRoleDTO
import ua.midanor.b2c.feature.chat.utils.LastMessageCustomSerializer

/**
 * No property has a default, so by default each key must be present even where null is allowed.
 * unreadMessagesCounter and isSpam also reject null, so decoding fails without them. lastMessage
 * is read through LastMessageCustomSerializer, not the generated serializer.
 */
@Serializable
@SerialName("room")
class RoomInfoResponse(
    val id: String?,
    val ident: String?,
    @SerialName("is_evo_chat") val isEvoChat: Boolean?,
    @SerialName("last_message_counter") val lastMessageCounter: String?,
    @SerialName("last_read_counter") val lastReadCounter: String?,
    @SerialName("message_body") val messageBody: String?,
    @SerialName("message_context_item_type") val messageContextItemType: String?,
    @SerialName("message_date_sent") val messageDateSent: String?,
    @SerialName("message_from_user_id") val messageFromUserId: String?,
    @SerialName("message_type") val messageType: String?,
    val name: String?,
    val project: String?,
    val status: String?,
    val theme: String?,
    @SerialName("user_role") val userRole: UserRoleDTO?,
    val users: HashMap<String, UserModel>?,
    @SerialName("unread_messages_counter") val unreadMessagesCounter: Int,
    val bans: List<BanModel>?,
    @SerialName("last_message")
    @Serializable(with = LastMessageCustomSerializer::class) val lastMessage: LastMessageDTO?,
    val extra: RoomExtraModel?,
    @SerialName("is_reported_spam") val isSpam: Boolean
) : SocketResponse()
