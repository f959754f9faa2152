/*
 * Lists the chat message kinds, each decoded from the lowercase wire name in its SerialName.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageKind {
    @SerialName("message")
    MESSAGE,

    @SerialName("context")
    CONTEXT,

    @SerialName("notification")
    NOTIFICATION
}
