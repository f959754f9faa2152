/*
 * Decodes the socket payload tagged "knock_knock" into an id, name, optional user role, theme and
 * evo-chat flag, as a SocketResponse subtype.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.UserRoleDTO

/**
 * Unlike JoinResponse it is public, and its strings are non-null.
 */
@Serializable
@SerialName("knock_knock")
class KnockKnockResponse(
    val id: String,
    val name: String,
    @SerialName("user_role")
    val userRole: UserRoleDTO?,
    val theme: String,
    @SerialName("is_evo_chat")
    val isEvoChat: Boolean,
) : SocketResponse()
