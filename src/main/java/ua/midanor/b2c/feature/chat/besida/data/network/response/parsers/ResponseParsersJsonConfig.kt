/*
 * Builds the three kotlinx.serialization Json instances that the socket parsers decode with. All
 * three skip unknown keys, read lenient JSON and let absent nullable fields decode as null.
 * resultJsonConfig and topicJsonConfig also register SocketResponse subclasses, so a discriminator
 * field in the payload picks the concrete class. SocketMessageParser gives defaultJsonConfig to
 * the hello and lattice parsers, and resultJsonConfig to both ResultParser and ErrorParser. It
 * gives topicJsonConfig to TopicResponseParser.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

import ua.midanor.b2c.feature.chat.besida.data.network.response.ArchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.BanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.EditMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.HistoryResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.KnockKnockResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeRoomsResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.LeaveResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.MarkReadResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.ReportSpamResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendContextResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendContextWithMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SubscribeResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanByPhoneResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicBanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicJoinResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicLeaveResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMarkReadResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicNotificationResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicPublishResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicSubscribeResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicTypingResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicUnbanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnbanRoomResponse

/**
 * Json instances are immutable, so each one here is built once and shared by every parser that is
 * given it.
 */
object ResponseParsersJsonConfig {

    /**
     * Has no serializers module, so it can only decode into concrete types that the caller names,
     * not into SocketResponse polymorphically.
     */
    val defaultJsonConfig = Json {
        // Absent nullable properties decode to null instead of failing, and unknown server fields
        // are dropped rather than throwing. prettyPrint only affects encoding.
        explicitNulls = false
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * No classDiscriminator is set, so the discriminator key is the Json default "type". Its value
     * must equal a registered subclass's serial name, otherwise decoding throws.
     */
    val resultJsonConfig = Json {
        explicitNulls = false
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true

        serializersModule = SerializersModule {
            // Only the subclasses listed here can be produced; a @Serializable response class left
            // out of this block still fails polymorphic decoding.
            polymorphic(SocketResponse::class) {
                subclass(JoinResponse::class, JoinResponse.serializer())

                subclass(KnockKnockResponse::class, KnockKnockResponse.serializer())

                subclass(HistoryResponse::class, HistoryResponse.serializer())

                subclass(RoomInfoResponse::class, RoomInfoResponse.serializer())

                subclass(SendMessageResponse::class, SendMessageResponse.serializer())

                subclass(SendContextResponse::class, SendContextResponse.serializer())

                subclass(SubscribeResponse::class, SubscribeResponse.serializer())

                subclass(LatticeOnlineResponse::class, LatticeOnlineResponse.serializer())

                subclass(LatticeRoomsResponse::class, LatticeRoomsResponse.serializer())

                subclass(LeaveResponse::class, LeaveResponse.serializer())

                subclass(BanRoomResponse::class, BanRoomResponse.serializer())

                subclass(UnbanRoomResponse::class, UnbanRoomResponse.serializer())

                subclass(TopicPublishResponse::class, TopicPublishResponse.serializer())

                subclass(TopicSubscribeResponse::class, TopicSubscribeResponse.serializer())

                subclass(MarkReadResponse::class, MarkReadResponse.serializer())

                subclass(ArchiveRoomResponse::class, ArchiveRoomResponse.serializer())

                subclass(UnarchiveRoomResponse::class, UnarchiveRoomResponse.serializer())

                subclass(ReportSpamResponse::class, ReportSpamResponse.serializer())

                subclass(EditMessageResponse::class, EditMessageResponse.serializer())

                subclass(SendContextWithMessageResponse::class, SendContextWithMessageResponse.serializer())
            }
        }
    }

    /**
     * Same base settings as the other two instances, but with a separate set of topic response
     * classes and a different discriminator key.
     */
    val topicJsonConfig = Json {
        explicitNulls = false
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true

        serializersModule = SerializersModule {
            polymorphic(SocketResponse::class) {
                // Topic messages carry their type in the "subject" field
                classDiscriminator = "subject"

                subclass(TopicContextResponse::class, TopicContextResponse.serializer())

                subclass(TopicMarkReadResponse::class, TopicMarkReadResponse.serializer())

                subclass(TopicMessageResponse::class, TopicMessageResponse.serializer())

                subclass(TopicNotificationResponse::class, TopicNotificationResponse.serializer())

                subclass(TopicTypingResponse::class, TopicTypingResponse.serializer())

                subclass(TopicBanRoomResponse::class, TopicBanRoomResponse.serializer())

                subclass(TopicJoinResponse::class, TopicJoinResponse.serializer())

                subclass(TopicLeaveResponse::class, TopicLeaveResponse.serializer())

                subclass(TopicUnbanRoomResponse::class, TopicUnbanRoomResponse.serializer())

                subclass(TopicBanByPhoneResponse::class, TopicBanByPhoneResponse.serializer())

                // Archive and unarchive responses are registered in both modules, so they decode
                // from either frame kind: by "type" under resultJsonConfig and by "subject" here.
                subclass(ArchiveRoomResponse::class, ArchiveRoomResponse.serializer())

                subclass(UnarchiveRoomResponse::class, UnarchiveRoomResponse.serializer())
            }
        }
    }
}
