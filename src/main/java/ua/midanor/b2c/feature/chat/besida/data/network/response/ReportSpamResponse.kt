/*
 * Socket reply of type "report_spam", whose JSON key "room_id" is read into roomId.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("report_spam")
@Serializable
class ReportSpamResponse(
    @SerialName("room_id") val roomId: String,
) : SocketResponse()
