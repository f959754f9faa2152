/*
 * Decodes an "edit_message" socket reply into a SocketResponse holding a single id.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("edit_message")
internal class EditMessageResponse(
    val id: String
) : SocketResponse()
