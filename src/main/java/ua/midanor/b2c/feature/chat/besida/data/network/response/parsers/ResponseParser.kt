/*
 * Contract for socket frame parsers: canHandle checks a frame's JSON array, and parseSocketMessage
 * turns it into a SocketResponse. Helpers read the data slot (index 2 by default) and a request_id
 * from the object at index 1.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

interface ResponseParser {
    fun canHandle(jsonArray: JsonArray): Boolean

    fun getJsonElementWithData(jsonArray: JsonArray, index: Int = RESULT_INDEX): JsonElement{
        // Throws when the frame has no element at index.
        return jsonArray[index]
    }

    fun getRequestIdFromJson(jsonArray: JsonArray, index: Int = REQUEST_ID_INDEX): Int? {
        // A short array, a non-object element or a non-integer id all give null instead of
        // throwing.
        return runCatching {
            jsonArray[index].jsonObject[KEY_REQUEST_ID]?.jsonPrimitive?.intOrNull
        }.getOrNull()
    }

    fun parseSocketMessage(jsonArray: JsonArray): SocketResponse

    companion object {
        const val KEY_REQUEST_ID = "request_id"

        /** Index to obtain the request ID. */
        const val REQUEST_ID_INDEX = 1

        /** Index to obtain the data. */
        const val RESULT_INDEX = 2
    }
}
