/*
 * Describes one socket request that sends a context item to a chat room. The room, temporary id,
 * item type and client fields are required, while the item details default to null. Each property
 * is written under the snake_case key given by its SerialName. requestMethod supplies the socket
 * method name from a private constant.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.OrderContextRequestModel

/**
 * The class-level SerialName is the name kotlinx.serialization records for this type, and it is
 * used as the discriminator value when the request is encoded polymorphically.
 */
@Serializable
@SerialName("send_context")
class SendContextRequest(
    @SerialName("room_id")
    val roomId: String,
    @SerialName("temporary_id")
    val temporaryId: String,
    @SerialName("context_item_type")
    val contextItemType: String,
    val platform: String,
    val source: String,
    val device: String,
    @SerialName("context_item_id")
    val contextItemId: String? = null,
    @SerialName("context_item_uid")
    val contextItemUid: String? = null,
    @SerialName("context_item_price")
    val contextItemPrice: String? = null,
    @SerialName("context_item_currency")
    val contextItemCurrency: String? = null,
    @SerialName("context_item_image_url")
    val contextItemImageUrl: String? = null,
    @SerialName("context_source")
    val contextSource: String? = null,
    @SerialName("context_description")
    val contextDescription: String? = null,
    @SerialName("context_meta")
    val contextMeta: String? = null,
    @SerialName("context_data")
    val contextData: OrderContextRequestModel? = null,
) : SocketRequest() {

    companion object {
        private const val SOCKET_METHOD = "chat.v2.send_context"
    }

    /**
     * This override of SocketRequest's member has no backing field, so kotlinx.serialization
     * leaves it out of the encoded properties, and the getter returns the same constant each time.
     */
    override val requestMethod: String
        get() = SOCKET_METHOD
}
