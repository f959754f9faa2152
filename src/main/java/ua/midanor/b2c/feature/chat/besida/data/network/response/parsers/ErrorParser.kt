/*
 * Turns "error" and "fatal_error" frames into an ErrorResponse. parseSocketMessage reads an
 * optional type and the key names of message.errors from element 2. It then writes them as "type"
 * and "error_keys" into a copy of the object at element 1, and decodes that merged object with the
 * injected Json.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import ua.midanor.b2c.feature.chat.besida.data.network.models.ErrorKey
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class ErrorParser(private val json: Json) : ResponseParser {
    private val errorTypes = listOf("error", "fatal_error")

    override fun canHandle(jsonArray: JsonArray): Boolean {
        return Json.decodeFromJsonElement<String>(jsonArray[0]) in errorTypes
    }

    override fun parseSocketMessage(jsonArray: JsonArray): SocketResponse {
        val data = jsonArray.getOrNull(2)
        // A missing or JSON-null element 2 gives a null type, and a missing "type" key does too.
        val type = data?.takeUnless { it is JsonNull }?.jsonObject?.get("type")
            ?.let { json.decodeFromJsonElement<String>(it) }
        val errorKeys = (data as? JsonObject)
            ?.get("message")
            ?.jsonObject
            ?.get("errors")
            ?.jsonObject
            ?.keys
            ?.map { ErrorKey.valueOf(it.uppercase()) }

        // Encodes the key list as a JSON array, or as JSON null when element 2 has no errors
        // object, so it can be put into the map as a plain element.
        val serializerModule = json.encodeToJsonElement(
            ListSerializer(ErrorKey.serializer()).nullable, errorKeys
        )
        val jsonObject = getJsonElementWithData(jsonArray, ERROR_RESULT_INDEX).jsonObject.toMutableMap()
        // Overwrites any "type" already in element 1's object; a null type is stored as JSON null.
        jsonObject[ERROR_TYPE] = JsonPrimitive(type)
        jsonObject[ERROR_KEYS] = serializerModule
        val jsonElement = JsonObject(jsonObject)
        return json.decodeFromJsonElement<ErrorResponse>(jsonElement)
    }

    companion object {
        private const val ERROR_KEYS = "error_keys"
        private const val ERROR_RESULT_INDEX = 1
        private const val ERROR_TYPE = "type"
    }
}
