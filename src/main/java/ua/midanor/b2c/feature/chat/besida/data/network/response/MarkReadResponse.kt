/*
 * Socket reply with no fields of its own, which the serial name "mark_message_read" distinguishes
 * from the other SocketResponse types.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("mark_message_read")
@Serializable
class MarkReadResponse : SocketResponse()
