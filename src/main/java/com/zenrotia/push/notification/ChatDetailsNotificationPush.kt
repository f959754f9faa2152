/*
 * Recognises chat pushes by a room_id entry and builds ChatDetailsNotificationPushRouteData from
 * either a PushMessage map or a Bundle, deriving the company id from the theme value.
 */
package com.zenrotia.push.notification

import android.os.Bundle
import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.BaseNotificationPush

class ChatDetailsNotificationPush : BaseNotificationPush<ChatDetailsNotificationPushRouteData>() {
    /**
     * Any room_id value, even an empty string, is accepted here, whereas the Bundle check below
     * also rejects an empty one.
     */
    override fun canHandle(pushMessage: PushMessage): Boolean = pushMessage.data[ROOM_ID_KEY] != null

    override fun canHandle(bundle: Bundle): Boolean = !bundle.getString(ROOM_ID_KEY).isNullOrEmpty()

    override fun extractRouteData(pushMessage: PushMessage): ChatDetailsNotificationPushRouteData {
        // Asserted non-null on the assumption that canHandle passed beforehand.
        val roomId = pushMessage.data[ROOM_ID_KEY]!!
        val companyId = getCompanyIdFromTheme(pushMessage.data[THEME_KEY])
        val esInteractionId = pushMessage.data["es_interaction_id"]
        return ChatDetailsNotificationPushRouteData(
            roomId = roomId,
            companyId = companyId,
            esInteractionId = esInteractionId,
        )
    }

    override fun extractRouteData(bundle: Bundle): ChatDetailsNotificationPushRouteData {
        val roomId = bundle.getString(ROOM_ID_KEY)!!
        val companyId = getCompanyIdFromTheme(bundle.getString(THEME_KEY))
        val esInteractionId = bundle.getString("es_interaction_id")
        return ChatDetailsNotificationPushRouteData(
            roomId = roomId,
            companyId = companyId,
            esInteractionId = esInteractionId,
        )
    }

    /**
     * Takes the text before the first underscore: "42_support" gives "42", a theme without
     * underscores is returned whole, and a missing theme gives null.
     */
    private fun getCompanyIdFromTheme(theme: String?): String? {
        if (theme == null) return null
        return theme.split(Regex("_")).firstOrNull()
    }

    companion object {
        private const val ROOM_ID_KEY: String = "room_id"
        private const val THEME_KEY: String = "theme"
    }
}
