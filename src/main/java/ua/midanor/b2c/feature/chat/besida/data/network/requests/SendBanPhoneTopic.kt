/*
 * Socket request subscribing to a chat topic; it serializes under the name "message", with the
 * title in a "topic" field, and names its method through requestMethod.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("message")
class SendBanPhoneTopic(
    @SerialName("topic")
    val topicTitle: String,
    val subject: TopicSubject
) : SocketRequest() {

    @Serializable
    enum class TopicSubject {
        /**
         * The only subject, sent on the wire as "ban_phone".
         */
        @SerialName("ban_phone")
        BANPHONE
    }

    override val requestMethod: String get() {
        return SOCKET_METHOD
    }

    companion object{
        private const val SOCKET_METHOD = "chat.v2.topic_subscribe"
    }
}
