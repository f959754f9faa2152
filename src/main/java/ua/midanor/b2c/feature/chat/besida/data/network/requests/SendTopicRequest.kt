/*
 * Holds the payload for publishing a room topic event, currently only typing, on the topic_publish
 * socket method.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "sendTopic")
@Serializable
internal class SendTopicRequest(
    @SerialName(value = "room_id") val roomId: String,
    val subject: TopicSubject,
) : SocketRequest() {
    override val requestMethod: String
        get() = SOCKET_METHOD

    @Serializable
    enum class TopicSubject {
        /**
         * Written as the string typing rather than the constant name TYPING.
         */
        @SerialName(value = "typing")
        TYPING
    }

    companion object {
        private const val SOCKET_METHOD = "chat.v2.topic_publish"
    }
}
