/*
 * Turns one raw socket text frame into a SocketResponse. It logs the frame, parses it as a JSON
 * array, and hands it to the first parser whose canHandle returns true. Decoding errors from that
 * parser are turned into an ErrorResponse that keeps the frame's request id. Text that is not a
 * JSON array, or a frame that no parser claims, throws to the caller.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class SocketMessageParser(
    private val logger: Logger
) {

    /**
     * Order matters, because find stops at the first parser that claims the frame. canHandle runs
     * outside the try below, so any exception it throws reaches the caller.
     */
    private val parsers: List<ResponseParser> = listOf(
        HelloParser(ResponseParsersJsonConfig.defaultJsonConfig),
        LatticeRoomsParser(ResponseParsersJsonConfig.defaultJsonConfig),
        LatticeOnlineStatusParser(ResponseParsersJsonConfig.defaultJsonConfig),

        ResultParser(ResponseParsersJsonConfig.resultJsonConfig),
        TopicResponseParser(ResponseParsersJsonConfig.topicJsonConfig),
        ErrorParser(ResponseParsersJsonConfig.resultJsonConfig)
    )

    fun parseMessage(message: String): SocketResponse {
        logger.log(LogLevel.DEBUG, "SocketMessageParser", message)
        val jsonElement = Json.parseToJsonElement(message)
        val jsonArray = jsonElement.jsonArray

        val parser = parsers.find { it.canHandle(jsonArray) }
            ?: throw IllegalArgumentException("Can't find parser for socket message")

        // Any Throwable from decoding, including unregistered discriminator values, becomes an
        // ErrorResponse with code 0.
        return try {
            parser.parseSocketMessage(jsonArray)
        } catch (e: Throwable) {
            e.printStackTrace()

            return ErrorResponse("Serialization error", 0, null).apply {
                requestId = findRequestId(jsonArray)
            }
        }
    }

    /**
     * Checks elements in order and returns the first integer request_id found in an object
     * element. Non-objects, missing keys and non-integers throw inside runCatching and are
     * skipped. For ["result", {"request_id": 7}] the result is 7, and with no match it is 0.
     */
    private fun findRequestId(jsonArray: JsonArray): Int {
        return jsonArray.firstNotNullOfOrNull { element ->
            runCatching { Json.decodeFromJsonElement(Int.serializer(), element.jsonObject["request_id"]!!) }.getOrNull()
        } ?: 0
    }
}
