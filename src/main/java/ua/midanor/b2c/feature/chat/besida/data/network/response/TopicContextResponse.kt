/*
 * Describes a socket message that carries a chat topic's context item, decoded by
 * kotlinx.serialization from snake_case JSON keys. The "context" serial name identifies this
 * subclass when a SocketResponse is decoded polymorphically. It also implements
 * RequestContextModel, so it can be passed wherever that interface is expected.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextKind
import ua.midanor.b2c.feature.chat.besida.data.network.models.OrderContextRequestModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.RequestContextModel

/**
 * None of the parameters has a default, so every key must be present. The nullable ones accept
 * JSON null. The id, user, room, role, date and type fields must be non-null.
 */
@Serializable
@SerialName("context")
class TopicContextResponse(
    val id: Int,

    @SerialName("from_user_id")
    val fromUserId: String,

    @SerialName("room_id")
    val roomId: String,

    @SerialName("user_role")
    val userRole: String,

    val theme: String?,

    val body: String?,

    @SerialName("date_sent")
    val dateSent: String,

    val type: String,

    @SerialName("context_item_id") override val contextItemId: String?,

    @SerialName("context_item_uid") override val contextItemUid: String?,

    @SerialName("context_item_type") override val contextItemType: ContextKind?,

    @SerialName("context_item_price") override val contextItemPrice: String?,

    @SerialName("context_item_currency") override val contextItemCurrency: String?,

    @SerialName("context_item_image_url") override val contextItemImageUrl: String?,

    @SerialName("context_description") override val contextDescription: String?,

    @SerialName("context_meta") override val contextMeta: String?,

    @SerialName("temporary_id") val temporaryId: String?,

    @SerialName("context_data") override val contextData: OrderContextRequestModel?
) : SocketResponse(), RequestContextModel
