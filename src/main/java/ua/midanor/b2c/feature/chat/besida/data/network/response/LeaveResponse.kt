/*
 * Describes a socket response with no payload, decoded as one shared object named "leave".
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("leave")
@Serializable
object LeaveResponse : SocketResponse() {
}
