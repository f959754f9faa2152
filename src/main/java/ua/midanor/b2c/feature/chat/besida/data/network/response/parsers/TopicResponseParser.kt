/*
 * Handles frames whose first element is the string "message". It decodes the data element
 * polymorphically with the injected Json, where topicJsonConfig picks the class by "subject".
 * Unlike ResultParser, it inserts no request id.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class TopicResponseParser(
    private val json: Json
) : ResponseParser {

    override fun canHandle(jsonArray: JsonArray): Boolean =
        json.decodeFromJsonElement(String.serializer(), jsonArray[0]) == RESPONSE_TYPE

    override fun parseSocketMessage(jsonArray: JsonArray): SocketResponse {
        return json.decodeFromJsonElement(PolymorphicSerializer(SocketResponse::class), getJsonElementWithData(jsonArray))
    }

    companion object {
        private const val RESPONSE_TYPE = "message"
    }
}
