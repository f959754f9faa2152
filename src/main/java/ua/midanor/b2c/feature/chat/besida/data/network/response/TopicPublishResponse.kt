/*
 * Socket reply with the serial name "topic_publish" and no fields of its own.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("topic_publish") class TopicPublishResponse: SocketResponse()
