/*
 * Serializable ban record that maps the JSON keys room_id, user_id and user_role to properties;
 * only the role may be null.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BanModel(
    @SerialName("room_id") val roomId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_role") val userRole: UserRoleDTO?,

    )
