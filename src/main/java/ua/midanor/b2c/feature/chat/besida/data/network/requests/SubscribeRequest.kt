/*
 * Serializable SocketRequest subtype carrying offset, limit and nullable role and status, sent as
 * the "chat.v2.subscribe" socket method.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.UserRoleDTO

/**
 * This class-level serial name is the type discriminator when the object is encoded as a
 * polymorphic SocketRequest.
 */
@SerialName("subscribe")
@Serializable
internal class SubscribeRequest(
    val offset: Int,
    val limit: Int,
    val role: UserRoleDTO?,
    val status: String?,
) : SocketRequest() {
    companion object {
        private const val SOCKET_METHOD = "chat.v2.subscribe"
    }

    /**
     * A getter with no backing field, so kotlinx.serialization does not encode it.
     */
    override val requestMethod: String get() = SOCKET_METHOD
}
