/*
 * Decodes the "send_message" socket reply; its id is a Long, unlike the String ids in IdsData.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("send_message")
class SendMessageResponse(
  @SerialName("id") val id: Long,
  @SerialName("temporary_id") val temporaryId: String,
) : SocketResponse()
