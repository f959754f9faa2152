/*
 * Reads an order-context field as a raw JsonObject and decodes it into OrderContextResponseModel
 * with the decoder's Json instance, so it needs a JSON decoder. Encoding goes through the model's
 * own serializer and writes nothing for a null value.
 */
package ua.midanor.b2c.feature.chat.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import ua.midanor.b2c.feature.chat.besida.data.network.models.OrderContextResponseModel

// Yields null unless the payload carries "addedItems"
internal object OrderContextDataCustomSerializer : KSerializer<OrderContextResponseModel?> {

    override val descriptor: SerialDescriptor = OrderContextResponseModel.serializer().descriptor

    override fun serialize(encoder: Encoder, value: OrderContextResponseModel?) {
        if (value == null) return
        encoder.encodeSerializableValue(OrderContextResponseModel.serializer(), value)
    }

    override fun deserialize(decoder: Decoder): OrderContextResponseModel? {
        val json = decoder.decodeNullableSerializableValue(JsonObject.serializer().nullable)
        // An "addedItems" key holding JSON null still counts as present, because get returns
        // JsonNull rather than Kotlin null.
        return if (json?.get("addedItems") != null) {
            (decoder as JsonDecoder).json.decodeFromJsonElement(OrderContextResponseModel.serializer(), json)
        } else {
            null
        }
    }
}
