/*
 * Decodes a socket error into a SocketResponse with its kind, HTTP code, optional type and
 * optional error keys.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.ErrorKey

@Serializable
data class ErrorResponse(
    @SerialName("error_kind") val errorKind: String,
    @SerialName("http_error") val errorCode: Int,
    @SerialName("type") val type: String?,
    @SerialName("error_keys") val errorKeys: List<ErrorKey>? = emptyList()
) : SocketResponse()
