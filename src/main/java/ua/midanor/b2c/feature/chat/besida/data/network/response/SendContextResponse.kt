/*
 * Socket reply of type "send_context" that carries a Long id and the string under the key
 * "temporary_id".
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default value, so decoding fails if either key is missing.
 */
@Serializable
@SerialName("send_context")
class SendContextResponse(
        val id: Long,
        @SerialName("temporary_id")
        val temporaryId: String
) : SocketResponse()
