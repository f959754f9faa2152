/*
 * Recognizes frames whose element 0 is the string "hello" and decodes element 2, the default data
 * index, into a HelloResponse using the injected Json.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import ua.midanor.b2c.feature.chat.besida.data.network.response.HelloResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class HelloParser(private val json: Json) : ResponseParser {
    override fun canHandle(jsonArray: JsonArray): Boolean {
        // Only element 0 is checked, decoded with the default Json instance.
        return Json.decodeFromJsonElement<String>(jsonArray[0]) == RESPONSE_TYPE
    }

    override fun parseSocketMessage(jsonArray: JsonArray): SocketResponse {
        return json.decodeFromJsonElement<HelloResponse>(getJsonElementWithData(jsonArray))
    }

    companion object {
        private const val RESPONSE_TYPE = "hello"
    }
}
