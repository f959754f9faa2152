/*
 * Decodes a last-message field as a raw JsonObject and returns null for JSON null, an empty
 * object, or body and type both JSON null; otherwise it decodes the object into LastMessageDTO
 * through the decoder's Json instance, so only JSON decoding works.
 */
package ua.midanor.b2c.feature.chat.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import ua.midanor.b2c.feature.chat.besida.data.network.models.LastMessageDTO

internal object LastMessageCustomSerializer : KSerializer<LastMessageDTO?> {

    override val descriptor: SerialDescriptor = LastMessageDTO.serializer().descriptor

    override fun serialize(encoder: Encoder, value: LastMessageDTO?) {
        if (value == null) return
        encoder.encodeSerializableValue(LastMessageDTO.serializer(), value)
    }

    override fun deserialize(decoder: Decoder): LastMessageDTO? {
        val json = decoder.decodeNullableSerializableValue(JsonObject.serializer().nullable)
        // The && is evaluated before the ||, so {"body":null,"type":null} gives null, but a
        // missing body key does not, since Kotlin null differs from JsonNull.
        return if (json.isNullOrEmpty() || json["body"]?.jsonPrimitive == JsonNull && json["type"]?.jsonPrimitive == JsonNull) {
            null
        } else {
            (decoder as JsonDecoder).json.decodeFromJsonElement(LastMessageDTO.serializer(), json)
        }
    }
}
