/*
 * Turns a SocketRequest into one WebSocket text frame whose body is a four-element JSON array. The
 * request is first encoded polymorphically to a JSON object and its discriminator key is dropped.
 * The remaining fields become the last array element, after the request method, an object holding
 * the request id, and an empty string list. Nothing is shared between calls, because each call
 * builds its own Json configuration.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests.builder

import io.ktor.websocket.Frame
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import ua.midanor.b2c.feature.chat.besida.data.network.requests.ArchiveRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.BanRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.EditMessageRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.HistoryRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.JoinRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.KnockKnockRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.LeaveRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.MarkMessageReadRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.ReportSpamRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.RequestIdModel
import ua.midanor.b2c.feature.chat.besida.data.network.requests.RoomInfoRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendBanPhoneTopic
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendContextRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendContextWithMessageRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendMessageRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendTopicRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SubscribeRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.UnarchiveRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.UnbanRoomRequest

internal object RequestBuilder {

    /**
     * Example: a request that encodes to {"type":"t","a":1} yields frame text [method,{request id
     * object},[],{"a":1}], with the method and id read from the request's own properties.
     */
    fun buildSocketTextFrame(request: SocketRequest): Frame.Text {
        val json = Json {
            prettyPrint = true
            isLenient = true
            encodeDefaults = true

            // Only the subtypes listed here can be encoded. Any other SocketRequest subtype makes
            // the polymorphic encoding below throw a SerializationException, so each new request
            // class must be registered here.
            serializersModule = SerializersModule {
                polymorphic(SocketRequest::class) {
                    subclass(KnockKnockRequest::class, KnockKnockRequest.serializer())
                    subclass(JoinRequest::class, JoinRequest.serializer())
                    subclass(ArchiveRoomRequest::class, ArchiveRoomRequest.serializer())
                    subclass(BanRoomRequest::class, BanRoomRequest.serializer())
                    subclass(HistoryRequest::class, HistoryRequest.serializer())
                    subclass(MarkMessageReadRequest::class, MarkMessageReadRequest.serializer())
                    subclass(RoomInfoRequest::class, RoomInfoRequest.serializer())
                    subclass(UnarchiveRoomRequest::class, UnarchiveRoomRequest.serializer())
                    subclass(UnbanRoomRequest::class, UnbanRoomRequest.serializer())
                    subclass(LeaveRequest::class, LeaveRequest.serializer())
                    subclass(SendContextRequest::class, SendContextRequest.serializer())
                    subclass(SendMessageRequest::class, SendMessageRequest.serializer())
                    subclass(SendTopicRequest::class, SendTopicRequest.serializer())
                    subclass(SendBanPhoneTopic::class, SendBanPhoneTopic.serializer())
                    subclass(SubscribeRequest::class, SubscribeRequest.serializer())
                    subclass(ReportSpamRequest::class, ReportSpamRequest.serializer())
                    subclass(EditMessageRequest::class, EditMessageRequest.serializer())
                    subclass(SendContextWithMessageRequest::class, SendContextWithMessageRequest.serializer())
                }
            }
        }

        // PolymorphicSerializer adds the class discriminator under the Json default key "type",
        // and .jsonObject throws if the encoded element is not a JSON object.
        val payloadJson = json.encodeToJsonElement(
            PolymorphicSerializer(SocketRequest::class),
            request
        ).jsonObject
        // The polymorphic class discriminator is not part of the socket payload
        val payloadMap = payloadJson
            .filterKeys { it != "type" }

        // Rebuilds a JsonElement from the filtered map, keeping the remaining keys in the same
        // order they had in payloadJson.
        val payloadElement: JsonElement = json.encodeToJsonElement(
            MapSerializer(String.serializer(), JsonElement.serializer()),
            payloadMap
        )

        // The meaning of each value comes from its position in this array, so reordering the add
        // calls changes the message that is sent.
        val socketData = buildJsonArray {
            add(request.requestMethod)
            // The request id is wrapped in its own object rather than added as a bare value, so
            // its key name comes from RequestIdModel's serializer.
            add(
                json.encodeToJsonElement(
                    serializer = RequestIdModel.serializer(),
                    value = RequestIdModel(requestId = request.requestId)
                )
            )
            // The third slot is always an empty JSON array, [].
            add(
                json.encodeToJsonElement(
                    serializer = ListSerializer(String.serializer()),
                    value = emptyList()
                )
            )
            // Encoding a JsonElement with JsonElement.serializer() returns it unchanged, so this
            // adds the filtered payload object as the fourth element.
            add(
                json.encodeToJsonElement(
                    serializer = JsonElement.serializer(),
                    value = payloadElement
                )
            )
        }

        // toString renders the array as compact JSON text. The prettyPrint setting applies only to
        // Json string encoding, which is not used here.
        return Frame.Text(socketData.toString())
    }
}
