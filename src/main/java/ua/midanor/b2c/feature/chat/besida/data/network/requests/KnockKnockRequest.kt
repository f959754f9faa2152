/*
 * Serializable socket request holding a theme string, with the method name chat.v2.knock_knock.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("knockKnock")
class KnockKnockRequest(
val theme: String
) : SocketRequest() {
    override val requestMethod: String
        get() = SOCKET_METHOD
    companion object {
        private const val SOCKET_METHOD = "chat.v2.knock_knock"
    }
}
