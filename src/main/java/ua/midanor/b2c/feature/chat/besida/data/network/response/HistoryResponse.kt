/*
 * Decodes the socket message named history into its list of MessageModel entries, read from the
 * history key.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel

@Serializable
@SerialName("history")
class HistoryResponse(
    val history: List<MessageModel>
) : SocketResponse()
