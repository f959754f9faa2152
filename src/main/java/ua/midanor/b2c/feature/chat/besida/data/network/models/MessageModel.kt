/*
 * Holds one chat message decoded from JSON, with SerialName mapping the snake_case wire keys to
 * properties. Its nullable context fields implement ResponseContextModel, so code typed against
 * that interface can read item details. contextData is decoded by OrderContextDataCustomSerializer
 * instead of the generated serializer.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.utils.OrderContextDataCustomSerializer

/**
 * No property has a default, so a missing key fails decoding unless the Json instance is
 * configured to treat absent nullable keys as null.
 */
@Serializable
class MessageModel(
    val id: String,
    @SerialName("from_user_id")
    val fromUserId: String,
    val type: MessageKind,
    val body: String?,
    @SerialName("date_sent")
    val date: String,
    @SerialName("date_edited")
    val editDate: String?,
    @SerialName("room_id")
    val roomId: String,

    @SerialName("context_description")
    override val contextDescription: String?,
    @SerialName("context_item_currency")
    override val contextItemCurrency: String?,
    @SerialName("context_item_id")
    override val contextItemId: String?,
    @SerialName("context_item_image_url")
    override val contextItemImageUrl: String?,
    @SerialName("context_item_price")
    override val contextItemPrice: String?,
    @SerialName("context_item_type")
    override val contextItemType: ContextKind?,
    @SerialName("context_item_uid")
    override val contextItemUid: String?,
    @SerialName("context_meta")
    override val contextMeta: String?,
    @SerialName("context_data")
    @Serializable(with = OrderContextDataCustomSerializer::class)
    override val contextData: OrderContextResponseModel?
) : ResponseContextModel
