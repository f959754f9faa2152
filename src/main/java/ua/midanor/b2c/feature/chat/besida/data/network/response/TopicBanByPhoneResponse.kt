/*
 * Reply decoded when the discriminator is "ban_phone". It has no fields besides the inherited
 * request_id.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ban_phone")
class TopicBanByPhoneResponse : SocketResponse()
