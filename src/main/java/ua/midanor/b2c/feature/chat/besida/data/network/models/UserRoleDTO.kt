/*
 * Chat user roles decoded from lowercase JSON strings, each mapped through SerialName.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserRoleDTO {
    /**
     * Under default Json settings, a role string outside these five fails decoding.
     */
    @SerialName("buyer")
    BUYER,
    @SerialName("manager")
    MANAGER,
    @SerialName("skk")
    SKK,
    @SerialName("company")
    COMPANY,
    @SerialName("none")
    NONE,
}
