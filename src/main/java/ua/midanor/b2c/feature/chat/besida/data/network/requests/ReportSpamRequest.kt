/*
 * Describes a socket request that reports a room as spam, carrying only the room identifier under
 * the key room_id.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("report_spam")
class ReportSpamRequest(
    @SerialName("room_id")
    val roomId: String
) : SocketRequest() {
    override val requestMethod: String
        get() = SOCKET_METHOD

    companion object {
        private const val SOCKET_METHOD = "chat.v2.report_spam"
    }
}
