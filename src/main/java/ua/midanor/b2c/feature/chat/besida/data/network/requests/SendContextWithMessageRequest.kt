/*
 * Builds the body of a socket request that sends an item context and a chat message in one call.
 * The outer request holds the room, both nested parts, a list of file strings and the platform,
 * source and device fields. The nested Context and Message each repeat the room id and those
 * client fields, and each adds its own temporary id.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.OrderContextRequestModel

@Serializable
internal class SendContextWithMessageRequest(
    @SerialName("room_id") val roomId: String,
    val context: Context,
    val message: Message,
    val files: List<String>,
    val platform: String,
    val source: String,
    val device: String,
) : SocketRequest() {

    /**
     * Because this is a getter with no backing field, kotlinx.serialization leaves it out of the
     * encoded body. It returns the same constant on every read.
     */
    override val requestMethod: String
        get() = "chat.v2.send_context_with_message"

    /**
     * Only the room id, temporary id, item type and client fields are required. Every other field
     * defaults to null, so callers can leave them out.
     */
    @Serializable
    class Context(
        @SerialName("room_id") val roomId: String,
        @SerialName("temporary_id") val temporaryId: String,
        @SerialName("context_item_type") val contextItemType: String,
        val platform: String,
        val source: String,
        val device: String,
        @SerialName("context_item_id") val contextItemId: String? = null,
        @SerialName("context_item_uid") val contextItemUid: String? = null,
        @SerialName("context_item_price") val contextItemPrice: String? = null,
        @SerialName("context_item_currency") val contextItemCurrency: String? = null,
        @SerialName("context_item_image_url") val contextItemImageUrl: String? = null,
        @SerialName("context_source") val contextSource: String? = null,
        @SerialName("context_description") val contextDescription: String? = null,
        @SerialName("context_meta") val contextMeta: String? = null,
        @SerialName("context_data") val contextData: OrderContextRequestModel? = null
    )

    /**
     * Every field is required. Only room_id and temporary_id get JSON names that differ from the
     * Kotlin property names.
     */
    @Serializable
    class Message(
        @SerialName("room_id") val roomId: String,
        @SerialName("temporary_id") val temporaryId: String,
        val body: String,
        val source: String,
        val device: String,
        val platform: String,
    )
}
