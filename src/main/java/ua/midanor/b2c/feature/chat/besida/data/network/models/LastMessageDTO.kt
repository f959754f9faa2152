/*
 * Describes a chat's last message, decoded with kotlinx.serialization from snake_case JSON keys.
 * It pairs the sender, message kind, optional body and sent date with the optional context fields
 * that ResponseContextModel requires.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.utils.OrderContextDataCustomSerializer

/**
 * Only from_user_id, type and date_sent are non-null, so they must be present and non-null in the
 * payload. context_data is decoded by OrderContextDataCustomSerializer rather than the default
 * serializer.
 */
@Serializable
class LastMessageDTO(
    @SerialName("from_user_id")
    val fromUserId: String,
    @SerialName("type")
    val type: MessageKind,
    @SerialName("body")
    val body: String?,
    @SerialName("date_sent")
    val date: String,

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
