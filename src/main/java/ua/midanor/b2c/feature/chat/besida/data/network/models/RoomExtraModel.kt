/*
 * Holds extra room data decoded from snake_case JSON keys: the company and buyer client ids and a
 * flag for whether the portal chat is visible.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys must be present, since no field is nullable or has a default.
 */
@Serializable
class RoomExtraModel(
    @SerialName("company_id")
    val companyId: Long,
    @SerialName("buyer_client_id")
    val buyerClientId: Long,
    @SerialName("is_portal_chat_visible")
    val isPortalChatVisible: Boolean,
)
