/*
 * Sealed base type for socket replies that kotlinx.serialization decodes polymorphically, each
 * with a request_id that defaults to zero when absent.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SocketResponse {
    @SerialName("request_id")
    var requestId: Int = 0
}
