/*
 * Handles frames whose first array element is the string "result". It reads the request id and the
 * data object through the shared helpers, copies the id into that object and decodes it as a
 * SocketResponse. The injected Json must carry the SocketResponse polymorphic module, which
 * resultJsonConfig does.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class ResultParser(
    private val json: Json
) : ResponseParser {

    override fun canHandle(jsonArray: JsonArray): Boolean =
        json.decodeFromJsonElement(String.serializer(), jsonArray[0]) == RESPONSE_TYPE

    override fun parseSocketMessage(jsonArray: JsonArray): SocketResponse {
        // A frame without a request id is decoded as if its id were 0.
        val requestId = getRequestIdFromJson(jsonArray) ?: 0
        val jsonElement = getJsonElementWithData(jsonArray).jsonObject

        return json.decodeFromJsonElement(PolymorphicSerializer(SocketResponse::class), addRequestId(jsonElement, requestId))
    }

    companion object {
        private const val REQUEST_ID = "request_id"

        private const val RESPONSE_TYPE = "result"
    }

    // Copies the request id into the payload so it is deserialized together with the response
    private fun addRequestId(jsonObject: JsonObject, requestId: Int) = jsonObject.toMutableMap().apply { put(REQUEST_ID, JsonPrimitive(requestId)) }.run { JsonObject(this) }
}
