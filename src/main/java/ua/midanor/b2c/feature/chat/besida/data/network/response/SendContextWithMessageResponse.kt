/*
 * Decodes the "send_context_with_message" socket reply, which reports an id and a temporary id for
 * a context and for a message.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("send_context_with_message")
class SendContextWithMessageResponse(
  val context: IdsData,
  val message: IdsData,
) : SocketResponse() {

  /**
   * Both keys are required because neither has a default, so decoding fails if either is missing.
   */
  @Serializable
  class IdsData(
    @SerialName("id") val id: String,
    @SerialName("temporary_id") val temporaryId: String
  )
}
