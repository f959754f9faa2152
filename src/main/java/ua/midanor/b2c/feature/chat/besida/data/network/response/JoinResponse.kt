/*
 * Decodes the socket payload tagged "join" into the chat history, contexts, users keyed by string,
 * bans and a response median, as one SocketResponse subtype.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2c.feature.chat.besida.data.network.models.BanModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.UserModel

/**
 * isEvoChat has neither a default nor a nullable type, so a payload without is_evo_chat fails to
 * decode.
 */
@Serializable
@SerialName("join")
internal class JoinResponse(
    val history: List<MessageModel>?,
    val contexts: List<MessageModel>?,
    val users: HashMap<String, UserModel>?,
    val bans: List<BanModel>?,
    @SerialName("response_median")
    val responseMedian: Int?,
    @SerialName("is_evo_chat")
    val isEvoChat: Boolean,
) : SocketResponse()
